/*
 * Relays a text file to one Discord channel, one message per line, without end. read waits args[1]
 * milliseconds before each attempt and keeps polling past the end of the file, so lines appended
 * later are sent too. send relies on bot.start having set bot.jda first.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

import net.dv8tion.jda.api.entities.GuildChannel;
import net.dv8tion.jda.api.entities.TextChannel;

public class channelSender {

    public static void start(String[] args) throws IOException, InterruptedException {
        FileInputStream fstream = new FileInputStream(new File(args[0]));
        BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
        System.out.println(args[0]);
        while(true){
            // requireNonNull throws NullPointerException and stops the loop if the client cannot
            // find the channel with this ID.
            send(Objects.requireNonNull(bot.jda.getGuildChannelById(751117020686319687L)), read(br, args));
        }
    }

    // Polls the reader until a line is available.
    public static String read(BufferedReader br, String[] args) throws IOException, InterruptedException {
        while (true) {
            Thread.sleep(Long.parseLong(args[1]));
            try{
                String strLine;
                // readLine returns null at end of file, so the loop sleeps and tries again instead
                // of returning.
                if ((strLine = br.readLine()) != null) {
                    return strLine;
                }
            }catch (Exception e){
                // A read failure becomes message text, so it is posted to the channel instead of
                // propagating.
                return "Error: " + e.getMessage();
            }
        }
    }
    public static void send(GuildChannel guildChannelById, String line) throws InterruptedException {
        TextChannel textChannel = bot.jda.getTextChannelById(751117020686319687L);
        bot.jda.awaitReady();
        System.out.println("Sending Line to: " + guildChannelById);
        assert textChannel != null;
        textChannel.sendMessage(line).queue();

    }

}
