/*
 * Checks what only part 001 does: the enable notice names a version, and tab completion goes from
 * subcommands to a message placeholder to nothing.
 */
package at.orange.alert;

import static at.orange.alert.commands.CmdAlertTest.run;
import static at.orange.alert.commands.CmdAlertTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** What part 001 alone does. */
class AlertTest {
    @Test
    void enableSaysSoAndTheConsoleRunsTheCommand() throws Exception {
        Server server = start();
        assertEquals("§aAlert v1.0.0 has been successfully enabled!", server.sender("console").received.get(0));
        // The console is built with no permission set, so like Steve it holds every permission and
        // may broadcast.
        assertEquals(List.of("§8[§aBroadcast§8] §fhi"), run(server, "console", "/alert broadcast hi"));
    }

    @Test
    void tabOffersSubcommandsThenMessageThenNothing() throws Exception {
        Server server = start();
        // Each reply is one line: the completion list's toString.
        assertEquals(List.of("[alert, broadcast, reload]"), run(server, "Steve", "tab /alert "));
        assertEquals(List.of("[message]"), run(server, "Steve", "tab /alert alert "));
        assertEquals(List.of("[]"), run(server, "Steve", "tab /alert alert hi "));
    }
}
