/*
 * Plugin entry point that, on enable, routes the ench command to an Ench executor instance.
 */
package me.zenbenix.ench;

import me.zenbenix.ench.command.Ench;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("ench").setExecutor(new Ench());
    }

    @Override
    public void onDisable() {

    }
}
