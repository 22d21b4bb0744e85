// Stand-in launcher: the player's console. Starts the stand-in game with the mod and reads the player's actions
// from standard input, one a line, printing after each what changed (see README).
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Launcher {

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        Game.start();
        System.out.println("The Garden is running in the stand-in game. Type 'help' for the console's lines.");
        print(Console.status());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.strip();
            if (line.equals("quit")) break;
            if (!line.isEmpty()) {
                try {
                    print(Console.run(line));
                } catch (CommandSyntaxException e) {
                    System.out.println("command error: " + e.getMessage());
                } catch (IllegalArgumentException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
        Game.log("game stopped");
        print(Game.drainLog());
    }

    private static void print(Iterable<String> lines) {
        for (String l : lines) System.out.println("  " + l);
    }
}
