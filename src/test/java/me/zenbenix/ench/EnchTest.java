/*
 * Drives the plugin's ench command through StandInServer, which reads plugin.yml from the test
 * class path, enables the plugin and routes each line to its executor. Each test then checks the
 * messages the sender collected and the enchantments on the item in hand. JUnit Jupiter makes a
 * new instance for each test method by default, so each test gets a fresh server and a fresh
 * player holding an unenchanted DIAMOND_SWORD.
 */
package me.zenbenix.ench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import me.zenbenix.ench.command.Ench;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.plugin.java.StandInServer.Console;
import org.bukkit.plugin.java.StandInServer.StandInPlayer;
import org.junit.jupiter.api.Test;

class EnchTest {

    private final StandInServer server;
    private final StandInPlayer player = new StandInPlayer(new ItemStack("DIAMOND_SWORD"));

    EnchTest() throws Exception {
        server = new StandInServer(getClass().getClassLoader());
    }

    @Test
    void pluginYmlHandsTheCommandToEnch() {
        assertTrue(server.plugin.getCommand("ench").getExecutor() instanceof Ench);
    }

    @Test
    void friendlyNamesPutThatEnchantmentAtThatLevel() {
        server.dispatch(player, "ench sharpness 5");
        server.dispatch(player, "ench looting 10");
        server.dispatch(player, "ench fire_protection 1");
        // The expected text follows the stub ItemStack's EnumMap, which prints keys in Enchantment
        // declaration order. Looting at 10 is kept even though LOOT_BONUS_MOBS has a maximum of 3,
        // so levels above the maximum must not be capped.
        assertEquals("{DAMAGE_ALL=5, LOOT_BONUS_MOBS=10, PROTECTION_FIRE=1}", player.getItemInHand().getEnchantments().toString());
        assertEquals(Collections.emptyList(), player.messages);
    }

    @Test
    void wrongCountOrUnknownNameGivesUsage() {
        server.dispatch(player, "ench sharpness");
        server.dispatch(player, "ench sharpnes 5");
        assertEquals(2, player.messages.size());
        // One line has too few arguments and one has a misspelled name, so each must give one
        // usage message and no enchantment. The prefix is section-sign formatting codes of the
        // kind that ChatColor.translateAlternateColorCodes produces.
        player.messages.forEach(message -> assertTrue(message.startsWith("\u00A74\u00A7l(!)incorrect usage or misspelling")));
        assertTrue(player.getItemInHand().getEnchantments().isEmpty());
    }

    @Test
    void allPutsItsSetAtTheLevelGiven() {
        server.dispatch(player, "ench all 3");
        Map<Enchantment, Integer> enchantments = player.getItemInHand().getEnchantments();
        // With the stub enum this expects all nineteen constants, each at level 3.
        assertEquals(Enchantment.values().length, enchantments.size());
        assertEquals(Collections.singleton(3), new HashSet<>(enchantments.values()));
    }

    @Test
    void allmaxPutsEveryEnchantmentAtItsMaximum() {
        // A level of 1 is given, yet each constant is expected at its own maximum, for example 5
        // for DAMAGE_ALL and 1 for WATER_WORKER.
        server.dispatch(player, "ench allmax 1");
        for (Enchantment ench : Enchantment.values()) {
            assertEquals(ench.getMaxLevel(), player.getItemInHand().getEnchantments().get(ench));
        }
    }

    @Test
    void apiNamePutsThatEnchantment() {
        // The lower-cased Bukkit constant name is accepted as well as the friendly name.
        server.dispatch(player, "ench damage_all 4");
        assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 4), player.getItemInHand().getEnchantments());
    }

    @Test
    void emptyHandGetsOnlyItsMessage() {
        StandInPlayer emptyHanded = new StandInPlayer(null);
        server.dispatch(emptyHanded, "ench sharpness 5");
        // A null item in hand must give exactly one message, and the command must not fail.
        assertEquals(Collections.singletonList("\u00A74\u00A7l(!)Must have Item In Hand"), emptyHanded.messages);
    }

    @Test
    void consoleIsRefused() {
        Console console = new Console();
        server.dispatch(console, "ench sharpness 5");
        // A Console is not a Player, so it is refused before any item lookup.
        assertEquals(Collections.singletonList("This action can only be done by a player"), console.messages);
    }
}
