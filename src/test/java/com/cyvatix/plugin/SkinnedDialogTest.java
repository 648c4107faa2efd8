/*
 * Drives a SkinnedDialog on the Swing event thread and checks its skin colors, title bar, window
 * buttons, drag-to-move, edge resizing and widget helpers. withDialog builds a new dialog titled
 * "My Plugin", version "1.2", with a partial skin map, and disposes it after the body runs. mouse
 * dispatches synthetic button-1 events straight to a component, so no real pointer is needed, and
 * find walks the component tree to reach labels and buttons. resize combines these to report the
 * bounds left after one press and drag.
 */
package com.cyvatix.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SkinnedDialogTest {

    /**
     * The colors are distinct, so each assertion can tell which skin key a getter or helper used.
     */
    private static final Color BG = new Color(0x80, 0x80, 0x80);
    private static final Color BORDER = new Color(0x90, 0x60, 0x40);
    private static final Color TEXT = new Color(0xEE, 0xDD, 0xCC);
    private static final Map<String, Color> SKIN =
            Map.of("panelBg", BG, "panelBorder", BORDER, "textPrimary", TEXT);

    @Test
    void skinColorsFallBackAndTitleBarShowsTitleAndVersion() throws Exception {
        // textDim, accent and bgDark are absent from SKIN, so the expected values here are the
        // dialog's fallbacks.
        withDialog(d -> {
            assertEquals(BG, d.getBgColor());
            assertEquals(BORDER, d.getBorderColor());
            assertEquals(TEXT, d.getTextColor());
            assertEquals(new Color(0x4A, 0x7A, 0x9E), d.getTextDim());
            assertEquals(new Color(0x6C, 0xB4, 0xE8), d.getAccent());
            assertEquals(new Color(0x06, 0x0A, 0x12), d.getBgDark());

            List<String> texts = new ArrayList<>();
            // Labels are collected in tree order and trimmed, so padding in the label text does
            // not matter; the title is expected in upper case.
            for (JLabel label : find(d.getTitleBar(), JLabel.class)) {
                texts.add(label.getText().trim());
            }
            assertEquals(List.of("MY PLUGIN", "v1.2"), texts);
        });
    }

    @Test
    void minimizeHidesAndCloseDisposes() throws Exception {
        withDialog(d -> {
            d.showCentered(400, 300);
            // The dash button minimizes: the dialog is hidden but stays displayable, which lets it
            // be shown again a few lines below.
            button(d, "—").doClick();
            assertFalse(d.isVisible());
            assertTrue(d.isDisplayable());

            d.setVisible(true);
            button(d, "×").doClick();
            assertFalse(d.isVisible());
            // No longer displayable means the × button disposed the dialog rather than only hiding
            // it.
            assertFalse(d.isDisplayable());
        });
    }

    @Test
    void showCenteredSizesAndShows() throws Exception {
        withDialog(d -> {
            d.showCentered(420, 310);
            assertEquals(420, d.getWidth());
            assertEquals(310, d.getHeight());
            assertTrue(d.isVisible());
        });
    }

    @Test
    void titleBarDragMovesDialogByCursorOffset() throws Exception {
        withDialog(d -> {
            d.setBounds(100, 100, 400, 300);
            // The press lands at screen (110, 110) and the drag at (130, 115); the dialog must
            // move by that screen delta (20, 5), from (100, 100) to (120, 105), with its size
            // unchanged.
            mouse(d.getTitleBar(), MouseEvent.MOUSE_PRESSED, 10, 10, 110, 110);
            mouse(d.getTitleBar(), MouseEvent.MOUSE_DRAGGED, 30, 15, 130, 115);
            assertEquals(new Rectangle(120, 105, 400, 300), d.getBounds());
        });
    }

    @Test
    void edgeDragsResizeWithinMinimumSize() throws Exception {
        // South and east bands, pressed at their inner pixel (h - 4, w - 4), grow the dialog.
        assertEquals(new Rectangle(100, 100, 400, 330), resize(200, 296, 0, 30));
        // The east band is at x = 396 of a 400-wide dialog, so a drag of 30 gives a width of 430.
        assertEquals(new Rectangle(100, 100, 430, 300), resize(396, 150, 30, 0));
        // West and north bands move that edge and keep the opposite one fixed.
        assertEquals(new Rectangle(130, 100, 370, 300), resize(1, 150, 30, 0));
        // Pressing the north band at y = 1 and dragging up by 20 moves the top to 80 and raises
        // the height to 320, so the bottom stays at 400.
        assertEquals(new Rectangle(100, 80, 400, 320), resize(200, 1, 0, -20));
        // Smaller than 200x120 leaves the bounds as they were.
        assertEquals(new Rectangle(100, 100, 400, 300), resize(396, 150, -250, 0));
    }

    @Test
    void helpersTakeSkinColors() throws Exception {
        withDialog(d -> {
            Color darkBg = new Color(51, 51, 51);
            // A dim label takes the textDim fallback, and a normal one takes the skin's
            // textPrimary.
            assertEquals(d.getTextDim(), d.makeLabel("a", true).getForeground());
            assertEquals(TEXT, d.makeLabel("a", false).getForeground());

            JTextField tf = d.makeTextField("x");
            // The field background is a fixed (51, 51, 51) that none of the skin keys supply,
            // while the caret takes the accent.
            assertEquals(darkBg, tf.getBackground());
            assertEquals(TEXT, tf.getForeground());
            assertEquals(d.getAccent(), tf.getCaretColor());

            JComboBox<String> cb = d.makeComboBox(new String[] {"*.mp3"});
            assertEquals(darkBg, cb.getBackground());
            assertEquals(TEXT, cb.getForeground());

            JSeparator sep = d.makeSeparator();
            // The expected foreground (67, 19, 0) matches none of the given skin colors; the
            // background is the panel color.
            assertEquals(new Color(67, 19, 0), sep.getForeground());
            assertEquals(BG, sep.getBackground());
        });
    }

    /**
     * Places a 400x300 dialog at (100, 100), drags from (x, y) by (dx, dy) and returns its bounds.
     * The dialog is not shown: a shown one can have its bounds reset late by the X server's echo.
     */
    private static Rectangle resize(int x, int y, int dx, int dy) throws Exception {
        // A one-element array lets the lambda pass the bounds out; invokeAndWait has already
        // returned when it is read.
        Rectangle[] bounds = new Rectangle[1];
        withDialog(d -> {
            d.setBounds(100, 100, 400, 300);
            // Screen coordinates are the dialog origin (100, 100) plus the local point, as a real
            // press on that pixel would report.
            mouse(d, MouseEvent.MOUSE_PRESSED, x, y, 100 + x, 100 + y);
            mouse(d, MouseEvent.MOUSE_DRAGGED, x + dx, y + dy, 100 + x + dx, 100 + y + dy);
            bounds[0] = d.getBounds();
        });
        return bounds[0];
    }

    /**
     * Each event carries the button-1 down mask and a click count of 1; dispatchEvent delivers it
     * synchronously, so the listeners have run by the time this returns.
     */
    private static void mouse(Component target, int id, int x, int y, int xAbs, int yAbs) {
        target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, x, y, xAbs, yAbs, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Matches on the exact button text and fails the test with AssertionError when no title-bar
     * button has it.
     */
    private static AbstractButton button(SkinnedDialog d, String text) {
        for (AbstractButton b : find(d.getTitleBar(), AbstractButton.class)) {
            if (b.getText().equals(text)) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Depth-first over the whole subtree; a matching container is added before its own
     * descendants, which keeps the results in tree order.
     */
    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** Runs the body on the event thread with a new dialog, disposing it even when the body fails. */
    private static void withDialog(Consumer<SkinnedDialog> body) throws Exception {
        // invokeAndWait wraps anything the body throws in InvocationTargetException.
        try {
            SwingUtilities.invokeAndWait(() -> {
                SkinnedDialog d = new SkinnedDialog(null, "My Plugin", "1.2", SKIN);
                // Disposing in finally frees the native window even when an assertion fails
                // partway through the body.
                try {
                    body.accept(d);
                } finally {
                    d.dispose();
                }
            });
        } catch (InvocationTargetException e) {
            // Assertion failures are Errors, so the cause is rethrown to report the original
            // failure; any other cause leaves the wrapper to be thrown.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }
}
