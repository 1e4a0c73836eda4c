// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.attachment;

public interface IAttachmentHolder {
    boolean hasData(AttachmentType<?> type);

    <T> T getExistingDataOrNull(AttachmentType<T> type);

    <T> T setData(AttachmentType<T> type, T data);

    <T> T removeData(AttachmentType<T> type);
}
