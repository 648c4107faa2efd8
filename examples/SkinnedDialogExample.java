import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.cyvatix.plugin.FileFilterSpec;
import com.cyvatix.plugin.SkinnedDialog;

/**
 * Shows a SkinnedDialog as a plugin would. A plugin gets its skin colors from
 * PluginContext.getSkinColors(); this map holds only some of the keys, so the rest
 * fall back to the built-in colors. Closing the dialog with its × ends the program.
 */
public class SkinnedDialogExample {

    public static void main(String[] args) {
        // Swing components must be built and shown on the event dispatch thread, so the whole
        // setup is queued there.
        SwingUtilities.invokeLater(() -> {
            Map<String, Color> skin = Map.of(
                    "panelBg", new Color(0x1E, 0x12, 0x28),
                    "accent", new Color(0xF0, 0x8C, 0x3C));
            // FileFilterSpec turns all three spellings into one form: "*.mp3", "*.wav" and
            // "*.aac".
            FileFilterSpec audio = new FileFilterSpec("Audio Files", "mp3", ".wav", "*.aac");

            SkinnedDialog dialog = new SkinnedDialog(null, "Song Finder", "1.0", skin);
            JPanel form = new JPanel(new GridLayout(0, 1, 0, 6));
            // Not opaque, so the dialog's skin background shows through behind the form.
            form.setOpaque(false);
            form.add(dialog.makeLabel("Search the library", false));
            form.add(dialog.makeTextField("artist or title"));
            form.add(dialog.makeLabel(audio.description(), true));
            form.add(dialog.makeComboBox(audio.extensions()));
            dialog.getContentPanel().add(form, BorderLayout.NORTH);
            dialog.getContentPanel().add(dialog.makeSeparator(), BorderLayout.SOUTH);
            dialog.showCentered(360, 220);
        });
    }
}
