package com.cyvatix.plugin;

/**
 * Describes a file type filter for use in {@link PluginContext#openFile(java.awt.Component, String, String, FileFilterSpec...)}.
 *
 * <p>Example:
 * <pre>
 *     new FileFilterSpec("Audio Files", "mp3", "wav", "aac")
 *     new FileFilterSpec("All Files", "*.*")
 * </pre>
 */
public final class FileFilterSpec {

    /**
     * Never null, since the constructor always assigns it.
     */
    private final String description;
    private final String[] extensions;

    /**
     * Creates a filter with a human-readable description and one or more file extensions.
     *
     * <p>Example: {@code new FileFilterSpec("Audio Files", "mp3", "wav")} for files displayed as
     * "*.mp3; *.wav" in the file picker.
     *
     * @param description  label shown in the file picker (e.g. "Songs")
     * @param extensionSpecs  extensions such as "mp3", ".mp3" or "*.mp3"; each is normalized to "*.ext"
     */
    public FileFilterSpec(String description, String... extensionSpecs) {
        this.description = description;
        // Throws NullPointerException if the array or any element in it is null. The output keeps
        // the order and length of the input.
        String[] result = new String[extensionSpecs.length];
        for (int i = 0; i < extensionSpecs.length; i++) {
            String ext = extensionSpecs[i].trim();
            // "*.mp3" and "*.*" are kept as they are, ".mp3" becomes "*.mp3", and "mp3" becomes
            // "*.mp3".
            if (ext.startsWith("*.")) {
                result[i] = ext;
            } else if (ext.startsWith(".")) {
                result[i] = "*" + ext;
            } else {
                result[i] = "*." + ext;
            }
        }
        this.extensions = result;
    }

    /** @return the human-readable description (e.g. "Audio Files") */
    public String description() {
        return description;
    }

    /** @return glob patterns (e.g. ["*.mp3", "*.wav"]) */
    public String[] extensions() {
        // Returns a copy, so callers cannot change this filter's patterns.
        return extensions.clone();
    }
}
