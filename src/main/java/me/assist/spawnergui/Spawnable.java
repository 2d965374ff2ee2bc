/*
 * Lists the mob types the menu offers, each with the display name used for menu labels, permission
 * nodes and price keys. getType maps a constant to the EntityType of the same constant name, and
 * from searches back, giving null for an unlisted type.
 */
package me.assist.spawnergui;

import org.bukkit.entity.EntityType;

public enum Spawnable {
	
	PIG("Pig"), COW("Cow"), SHEEP("Sheep"), CHICKEN("Chicken"), ZOMBIE("Zombie"),
	SKELETON("Skeleton"), SPIDER("Spider"), CAVE_SPIDER("CaveSpider"), BLAZE("Blaze");
	
	private String name;
	
	Spawnable(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public EntityType getType() {
		return EntityType.valueOf(name());
	}
	
	public static Spawnable from(EntityType type) {
		for(Spawnable spawnable : values())
			if(spawnable.getType() == type)
				return spawnable;
		return null;
	}

}
