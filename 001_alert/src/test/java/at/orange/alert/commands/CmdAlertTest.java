package at.orange.alert.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** /alert run by players, the same in both parts. */
public class CmdAlertTest {
    /**
     * Expected after each refusal; the stub PluginCommand sends it when the executor returns
     * false.
     */
    static final String USAGE = "/alert alert|broadcast|reload <message>";
    static final String PREFIX = "§8[§6Alert§8] ";
    static final Path CONFIG = Path.of("plugins/Alert/config.yml");

    /** A fresh config; Steve has every permission, Alex none, Bob alert.use. */
    public static Server start() throws Exception {
        // Without this, a config rewritten by the reload test would carry into later tests.
        Files.deleteIfExists(CONFIG);
        // Alex= yields a set holding only an empty string, so Alex has no real permission.
        return new Server(CmdAlertTest.class.getClassLoader(), "Steve", "Alex=", "Bob=alert.use");
    }

    public static List<String> run(Server server, String name, String line) {
        List<String> received = server.sender(name).received;
        // Cleared first so the result holds only what this line caused.
        received.clear();
        server.run(name + " " + line);
        return List.copyOf(received);
    }

    @Test
    void alertSendsMessageAndTitleThenThreePlingsOneSecondApart() throws Exception {
        Server server = start();
        String message = "§8[§4Alert§8] §cserver restarts now";
        assertEquals(List.of(message, "title §4Alert subtitle §7server restarts now ticks 0/100/0"),
                run(server, "Steve", "/alert alert server restarts now"));
        List<String> alex = server.sender("Alex").received;
        assertEquals(message, alex.get(0));
        for (int plings = 1; plings <= 3; plings++) {
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
            }
            // By the end of each 20-tick second exactly one more pling has reached Alex.
            assertEquals(plings, alex.stream().filter("sound BLOCK_NOTE_BLOCK_PLING MASTER 1.0 0.5"::equals).count());
        }
        server.tick();
        // The 61st tick must leave no task, so the repeating task has cancelled itself by then.
        assertTrue(server.tasks.isEmpty());
    }

    @Test
    void broadcastSendsMessageAndBell() throws Exception {
        Server server = start();
        assertEquals(List.of("§8[§aBroadcast§8] §fhello all", "sound BLOCK_NOTE_BLOCK_BELL MASTER 1.0 1.5"),
                run(server, "Steve", "/alert broadcast hello all"));
        assertEquals("§8[§aBroadcast§8] §fhello all", server.sender("Alex").received.get(0));
    }

    @Test
    void reloadReadsTheConfigThatTheStartWrote() throws Exception {
        Server server = start();
        assertTrue(Files.exists(CONFIG));
        Files.writeString(CONFIG, "prefix: '[New]'\nbroadcast:\n  prefix: 'New: '\n");
        assertEquals(List.of("[New] §aThe config has been successfully reloaded!"), run(server, "Steve", "/alert reload"));
        assertEquals("New: hi", run(server, "Steve", "/alert broadcast hi").get(0));
    }

    @Test
    void refusalsTellWhatIsMissingThenTheUsage() throws Exception {
        Server server = start();
        String permission = PREFIX + "§4You do not have the permission §aalert.";
        String define = PREFIX + "§cYou need to define a message!";
        String enter = PREFIX + "§cYou need to enter §aalert§8/§abroadcast§8/§areload§c!";
        String[][] cases = {
            {"Alex", "/alert reload", permission + "use§c!"},
            {"Bob", "/alert alert hi", permission + "alert§c!"},
            {"Bob", "/alert broadcast hi", permission + "broadcast§c!"},
            {"Steve", "/alert alert", define},
            {"Steve", "/alert broadcast", define},
            {"Steve", "/alert", enter},
            {"Steve", "/alert foo", enter},
        };
        for (String[] refusal : cases) {
            // The command line is the assertion message, so a failure names its case.
            assertEquals(List.of(refusal[2], USAGE), run(server, refusal[0], refusal[1]), refusal[1]);
        }
    }
}
