// Stand-in for the host (Minecraft); a type seen only in signatures.
package net.minecraft.world.phys;

public class EntityHitResult {
}
