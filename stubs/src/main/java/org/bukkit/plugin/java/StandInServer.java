// Stand-in for the server that loads a plugin: reads its plugin.yml, enables it and passes typed commands on.
// Usage: StandInServer <plugin jar> [item in the player's hand]; lines starting with / are the player's, others the console's.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    public final JavaPlugin plugin;

    public StandInServer(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands != null) {
            for (Object name : commands.keySet()) {
                // Only command names are read, unlike Bukkit, which also registers the aliases,
                // permissions and usage given in plugin.yml.
                plugin.commands.put((String) name, new PluginCommand((String) name));
            }
        }
        plugin.onEnable();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            // The boolean from onCommand is ignored and no permission is checked, unlike Bukkit,
            // which checks the command's permission first and sends the plugin.yml usage text when
            // onCommand returns false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    public static class Console implements CommandSender {

        public final List<String> messages = new ArrayList<>();

        public void sendMessage(String message) {
            messages.add(message);
        }
    }

    public static class StandInPlayer extends Console implements Player {

        private final ItemStack itemInHand;

        public StandInPlayer(ItemStack itemInHand) {
            this.itemInHand = itemInHand;
        }

        public ItemStack getItemInHand() {
            return itemInHand;
        }
    }

    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        StandInServer server = new StandInServer(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        Console console = new Console();
        StandInPlayer player = new StandInPlayer(args.length > 1 ? new ItemStack(args[1]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            Console sender = line.startsWith("/") ? player : console;
            server.dispatch(sender, line.substring(sender == player ? 1 : 0));
            sender.messages.forEach(System.out::println);
            sender.messages.clear();
            if (sender == player) {
                System.out.println("In hand: " + player.getItemInHand());
            }
        }
        server.plugin.onDisable();
    }
}
