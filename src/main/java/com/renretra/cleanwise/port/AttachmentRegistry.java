package com.renretra.cleanwise.port;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The slice of Fabric's data attachment api this mod uses, on top of NeoForge's native attachments.
 * {@link #createPersistent} maps to a serialized NeoForge attachment; {@link #create} also exposes
 * copy-on-death. The {@link #get}/{@link #set}/{@link #remove} helpers below treat a null attachment as absent.
 */
public final class AttachmentRegistry {
	/**
	 * Persistent means the value is saved through the codec. Without one it is not serialized.
	 */
	public static <T> AttachmentType<T> createPersistent(Identifier id, Codec<T> codec) {
		return create(id, b -> b.persistent(codec));
	}

	public static <T> AttachmentType<T> create(Identifier id, UnaryOperator<Builder<T>> setup) {
		Builder<T> b = setup.apply(new Builder<>());
		// The accessors below go through getExistingDataOrNull/setData/removeData, so the null default
		// stands for "absent".
		AttachmentType.Builder<T> neo = AttachmentType.builder(() -> null);
		if (b.codec != null) {
			// The value is stored under a "value" field, not as the bare codec output.
			neo.serialize(b.codec.fieldOf("value"));
		}
		if (b.copyOnDeath) {
			neo.copyOnDeath();
		}
		return Registry.register(NeoForgeRegistries.ATTACHMENT_TYPES, id, neo.build());
	}

	/** Mirrors Fabric's AttachmentRegistry.Builder enough for the persistent + copyOnDeath config used here. */
	public static final class Builder<T> {
		Codec<T> codec;
		boolean copyOnDeath;

		public Builder<T> persistent(Codec<T> c) {
			this.codec = c;
			return this;
		}

		public Builder<T> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}
	}

	public static <T> T get(IAttachmentHolder holder, AttachmentType<T> type) {
		return holder.getExistingDataOrNull(type);
	}

	public static <T> T getOrElse(IAttachmentHolder holder, AttachmentType<T> type, T fallback) {
		T v = holder.getExistingDataOrNull(type);
		// An absent attachment reads as the fallback.
		return v != null ? v : fallback;
	}

	public static boolean has(IAttachmentHolder holder, AttachmentType<?> type) {
		return holder.hasData(type);
	}

	public static <T> T set(IAttachmentHolder holder, AttachmentType<T> type, T value) {
		// Setting null removes the attachment instead of storing null, in line with null meaning
		// absent.
		return value == null ? holder.removeData(type) : holder.setData(type, value);
	}

	public static <T> T remove(IAttachmentHolder holder, AttachmentType<T> type) {
		return holder.removeData(type);
	}
}
