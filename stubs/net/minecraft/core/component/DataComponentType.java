// Stand-in for the host (Minecraft); a type seen only in signatures.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
