// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType { PIG, COW, SHEEP, CHICKEN, ZOMBIE, SKELETON, SPIDER, CAVE_SPIDER, BLAZE }
