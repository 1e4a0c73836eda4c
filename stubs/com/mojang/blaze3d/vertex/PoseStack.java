// Stand-in for the host (Minecraft); a type seen only in signatures.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
