/*
 * Starts the bot with the third argument as its login token.
 */
import java.io.IOException;

public class Main {
    public static void main(String[] args) throws IOException, InterruptedException {
        bot.start(args[2], args);
    }
}
