package com.cyvatix.plugin;

/**
 * Base interface of every CyvaTix plugin.
 *
 * <p>The host application creates each plugin and hands it its
 * {@link PluginContext} through {@link #init(PluginContext)}.</p>
 */
public interface QUPPlugin {

    /**
     * Called once by the host application before any other callback.
     *
     * @param context the host's services for this plugin
     */
    void init(PluginContext context);
}
