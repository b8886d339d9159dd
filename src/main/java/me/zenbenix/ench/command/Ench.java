/*
 * Handles the ench command by enchanting the item a player is holding. onCommand rejects senders
 * that are not players and requires exactly two arguments, a name and a level. It parses the
 * level, then picks a route: a lowercase alias from a fixed list mapped to an enchantment
 * constant, the all or allmax bulk aliases, or any other name upper-cased and resolved through
 * Enchantment.getByName. Every route enchants with addUnsafeEnchantment, so neither the level nor
 * the item type is limited, and onCommand returns true whatever happens.
 */
package me.zenbenix.ench.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

/**
 * Holds no fields, and Main registers a single instance, so the same object serves every
 * invocation and the alias list is rebuilt on each call.
 */
public class Ench implements CommandExecutor {

    /**
     * Always returns true, so Bukkit never prints the command's configured usage text; problems
     * are reported through the custom messages below instead.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders skip all of this and get the plain-text refusal at the
        // end.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(cmd.getName().equalsIgnoreCase("ench")) {
                // Exactly two arguments, for example /ench sharpness 5; one or three arguments go
                // to the usage message.
                if(args.length == 2) {
                    // Checked before parsing, so an empty hand is reported even when the level is
                    // not a number.
                    if (player.getItemInHand() == null) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l(!)Must have Item In Hand"));
                        return true;
                    }
                    // Parsed before the alias check, so a non-numeric level such as /ench allmax x
                    // throws NumberFormatException out of onCommand even though allmax never uses
                    // the level. Zero and negative values are passed on unchanged.
                    Integer lvl = Integer.parseInt(args[1]);
                    // Fallback lookup for names outside the alias list. It runs on every call but
                    // is only consulted when the alias check fails, and upper-casing makes this
                    // path accept any letter case.
                    Enchantment ench = Enchantment.getByName(args[0].toUpperCase());
                    // Friendly lowercase aliases compared with exact, case-sensitive matching, so
                    // /ench Sharpness 5 misses this list and is resolved by the getByName lookup
                    // above instead.
                    List<String> othernames = new ArrayList<>();
                    othernames.add("sharpness");
                    othernames.add("looting");
                    othernames.add("bane_of_arthropods");
                    othernames.add("smite");
                    othernames.add("respiration");
                    othernames.add("flame");
                    othernames.add("power");
                    othernames.add("punch");
                    othernames.add("infinity");
                    othernames.add("looting");
                    othernames.add("binding");
                    othernames.add("vanishing");
                    othernames.add("unbreaking");
                    othernames.add("efficiency");
                    othernames.add("fortune");
                    othernames.add("protection");
                    othernames.add("blast_protection");
                    othernames.add("projectile_protection");
                    othernames.add("feather_falling");
                    othernames.add("aqua_affinity");
                    othernames.add("fire_protection");
                    // Bulk aliases that are handled below instead of mapping to a single
                    // enchantment.
                    othernames.add("all");
                    othernames.add("allmax");
                    // The alias branches are separate ifs, but args[0] can equal at most one
                    // string, so at most one branch runs per call.
                    if (othernames.contains(args[0])) {
                        if(args[0].equals("sharpness")) {
                            // addUnsafeEnchantment skips the normal level cap and item-type check,
                            // so /ench sharpness 50 on a fishing rod still applies level 50.
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, lvl);
                        }
                        if(args[0].equals("smite")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, lvl);
                        }
                        if(args[0].equals("bane_of_arthropods")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, lvl);
                        }
                        if(args[0].equals("looting")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, lvl);
                        }
                        if(args[0].equals("fortune")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, lvl);
                        }
                        if(args[0].equals("protection")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, lvl);
                        }
                        if(args[0].equals("efficiency")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DIG_SPEED, lvl);
                        }
                        if(args[0].equals("flame")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_FIRE, lvl);
                        }
                        if(args[0].equals("power")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, lvl);
                        }
                        if(args[0].equals("punch")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, lvl);
                        }
                        if(args[0].equals("binding")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.BINDING_CURSE, lvl);
                        }
                        if(args[0].equals("vanishing")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, lvl);
                        }
                        if(args[0].equals("infinity")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_INFINITE, lvl);
                        }
                        if(args[0].equals("respiration")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.OXYGEN, lvl);
                        }
                        if(args[0].equals("blast_protection")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, lvl);
                        }
                        if(args[0].equals("feather_falling")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_FALL, lvl);
                        }
                        if(args[0].equals("projectile_protection")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, lvl);
                        }
                        if(args[0].equals("aqua_affinity")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.WATER_WORKER, lvl);
                        }
                        if(args[0].equals("fire_protection")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, lvl);
                        }
                        // Applies the same 19 enchantments as the single-name branches above, all
                        // at the requested level, replacing any level the item already has.
                        if(args[0].equals("all")) {
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DIG_SPEED, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_FIRE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.BINDING_CURSE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.ARROW_INFINITE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.OXYGEN, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_FALL, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.WATER_WORKER, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, lvl);
                            player.getItemInHand().addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, lvl);
                        }
                        // Ignores lvl and gives each enchantment its own maximum, for example
                        // sharpness 5 and protection 4.
                        if(args[0].equals("allmax")) {
                            // Iterates the whole enchantment registry, so enchantments without an
                            // alias here are added too, even ones that cannot normally be
                            // combined.
                            for (Enchantment each : Enchantment.values()) {
                                player.getItemInHand().addUnsafeEnchantment(each, each.getMaxLevel());
                            }
                        }
                    } else if (ench == null) {
                        // Reached when the name is neither an alias nor a registered name once
                        // upper-cased.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l(!)incorrect usage or misspelling [no caps and spaces are _] /ench <enchantment> <level>"));
                    } else {
                        // Generic path for any registered name; for example, /ench damage_all 3
                        // looks up DAMAGE_ALL and applies it at level 3.
                        player.getItemInHand().addUnsafeEnchantment(ench, lvl);
                    }
                } else {
                    // Wrong argument count; the text is shared with the unknown-name case.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l(!)incorrect usage or misspelling [no caps and spaces are _] /ench <enchantment> <level>"));
                }
            }
        } else {
            // No colour codes here because the console and other non-player senders receive this
            // text.
            sender.sendMessage("This action can only be done by a player");
        }
        return true;
    }
}
