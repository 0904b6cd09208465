/*
 * Builds a JDA client from the token with a watching activity, blocks until it is ready, then
 * passes all arguments on to channelSender, which reads the shared jda.
 */
import java.io.IOException;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.Activity;

public class bot {
    public static JDA jda;

    public static void start(String token, String[] args) throws IOException, InterruptedException {
        JDABuilder jdaBuilder = JDABuilder.createDefault(token);
        jdaBuilder.setActivity(Activity.watching("The console"));
        try {
            // If login fails, the error is printed and the bot exits.
            jda = jdaBuilder.build();
            jda.awaitReady();
        } catch (LoginException | InterruptedException e) {
            e.printStackTrace();
            System.exit(1);
        }
        // Reached only after awaitReady has returned, so jda is already connected.
        channelSender.start(args);
    }
}
