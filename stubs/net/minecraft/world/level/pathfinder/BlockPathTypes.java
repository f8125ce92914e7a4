// Minecraft stand-in
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WATER, WATER_BORDER, LAVA, DANGER_FIRE }
