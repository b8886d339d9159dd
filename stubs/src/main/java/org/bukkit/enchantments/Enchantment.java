// Stand-in for the Bukkit API: the enchantments the plugin names, with the game's maximum levels.
package org.bukkit.enchantments;

/**
 * Only these nineteen, unlike Bukkit, whose values() also holds SILK_TOUCH, THORNS and more.
 */
public enum Enchantment {
    DAMAGE_ALL(5), DAMAGE_UNDEAD(5), DAMAGE_ARTHROPODS(5), LOOT_BONUS_MOBS(3), LOOT_BONUS_BLOCKS(3),
    PROTECTION_ENVIRONMENTAL(4), DIG_SPEED(5), ARROW_FIRE(1), ARROW_DAMAGE(5), ARROW_KNOCKBACK(2),
    BINDING_CURSE(1), VANISHING_CURSE(1), ARROW_INFINITE(1), OXYGEN(3), PROTECTION_EXPLOSIONS(4),
    PROTECTION_FALL(4), PROTECTION_PROJECTILE(4), WATER_WORKER(1), PROTECTION_FIRE(4);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public static Enchantment getByName(String name) {
        for (Enchantment ench : values()) {
            if (ench.name().equals(name)) {
                return ench;
            }
        }
        return null;
    }
}
