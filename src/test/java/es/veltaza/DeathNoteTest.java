/*
 * Feeds console lines to the stub Server, records what they print to System.out, and checks that
 * text. Each test reuses one Server, so players and scheduled tasks carry over between console
 * calls.
 */
package es.veltaza;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.Server;

public class DeathNoteTest {
    /**
     * System.out is restored in finally so stdout is not left redirected if a line throws. The
     * returned text holds only what these lines printed.
     */
    static String console(Server server, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) server.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    public void testDeathNote() throws Exception {
        Server server = new Server();
        console(server, "Bob", "Alice Bob", "Alice /deathnote", "Alice Bob", "wait 1");
        assert console(server, "Alice Bob").contains("esperar §63599§c segundos");
        // Each waited second is 20 ticks. Nothing about damage is printed during these 38 seconds,
        // but the next second prints it.
        assert !console(server, "wait 38").contains("damage");
        assert console(server, "wait 1").contains("Bob < 2.147483647E9 damage from Alice");
        assert console(server, "Bob /deathnote reset Alice", "wait 1", "Alice Bob").contains("Has escrito el nick de Bob");
    }

    public void testWrongUse() throws Exception {
        Server server = new Server();
        assert console(server, "Bob", "console /deathnote").isEmpty();
        assert console(server, "console /deathnote reset").contains("Comando erroneo");
        assert console(server, "Bob /deathnote ayuda").contains("/deathnote reset (nick)");
    }
}
