package com.renretra.cleanwise.port;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;

public final class WorldRenderEvents {
    /** What the LAST callback needs: the pose stack, camera and buffer source. */
    public record Context(PoseStack matrixStack, Camera camera, MultiBufferSource consumers) {}

    /**
     * Static and final, so every listener added here stays registered as long as the class is
     * loaded.
     */
    public static final Event<Last> LAST = new Event<>();

    public interface Last { void onLast(Context context); }
}
