/*
 * Checks what only part 002 does: the enable notice has no version, and tab completion sends the
 * asker's name to players while replying with an empty list.
 */
package at.orange.alert;

import static at.orange.alert.commands.CmdAlertTest.run;
import static at.orange.alert.commands.CmdAlertTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** What part 002 alone does. */
class AlertTest {
    @Test
    void enableLogsAndTheConsoleRunsTheCommand() throws Exception {
        Server server = start();
        assertEquals(List.of("§aAlert has been successfully enabled!"), server.sender("console").received);
        assertEquals(List.of("§8[§aBroadcast§8] §fhi"), run(server, "console", "/alert broadcast hi"));
    }

    @Test
    void tabTellsEveryoneWhoAskedAndOffersNothing() throws Exception {
        Server server = start();
        // The name arrives before the list, so it is sent while completing, before Server.run
        // prints the list.
        assertEquals(List.of("Steve", "[]"), run(server, "Steve", "tab /alert "));
        assertEquals(List.of("Steve"), server.sender("Alex").received);
    }
}
