/*
 * Builds a borderless, non-modal, always-on-top dialog styled from a skin color map, with a
 * painted title bar, a padded content panel, and hand-written move and resize handling in place of
 * the native window frame. The constructor resolves six colors once into final fields, and the
 * title bar painting, the window buttons and the public make* helpers all read those fields, so
 * widgets built from one dialog share its palette. Moving uses a press-then-drag pair on the title
 * bar that share dragOffset. Resizing uses one listener on the dialog that records the grabbed
 * edge on press and applies it on each drag. Widgets go into getContentPanel, which uses
 * BorderLayout, and showCentered sizes, centers and shows the dialog.
 */
package com.cyvatix.plugin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * A themed, undecorated dialog.
 *
 * <p>
 * Renders a custom gradient title bar with the dialog title on top,
 * followed by a content panel area. The minimize button hides the dialog;
 * the X close button hides and disposes it.
 * </p>
 * 
 * <pre>
 *   ┌──────────────────────────────────────┐
 *   │ ▐ TITLE                        — × │   ← gradient title bar (28px tall)
 *   │  ┌──────────────────────────────────┐│
 *   │  │       content panel area         ││   ← BorderLayout.CENTER
 *   │  │    (BorderLayout)                ││
 *   │  └──────────────────────────────────┘│
 *   └──────────────────────────────────────┘
 * </pre>
 */
public class SkinnedDialog extends JDialog {

    /**
     * Height in pixels for the title bar's preferred size. BorderLayout.NORTH honors only the
     * height and stretches the width.
     */
    private static final int TITLE_BAR_HEIGHT = 28;
    /**
     * Width in pixels of the band along each dialog edge that getEdge treats as a resize zone.
     */
    private static final int RESIZE_BORDER = 4;

    private final JPanel contentPanel;
    private final JPanel titleBar;

    // ── Theme colors (from map or defaults) ──
    private final Color bgColor;
    private final Color bgDark;
    private final Color borderColor;
    private final Color textColor;
    private final Color textDim;
    private final Color accent;
    /**
     * Title-bar-relative point of the last press. It is null until the first press, which stops
     * mouseDragged from moving the window before then.
     */
    private Point dragOffset;

    /**
     * Creates a new skinned dialog.
     *
     * @param parent  parent frame (for centering)
     * @param title   dialog title (shown in gradient bar)
     * @param version version string shown next to title
     * @param colors  skin color map with keys: panelBg, panelBgDark, panelBorder,
     *                textPrimary, textDim, accent
     */
    public SkinnedDialog(Frame parent, String title, String version,
            Map<String, Color> colors) {
        // Passing false makes the dialog non-modal, so the owner frame keeps taking input while
        // the dialog is open.
        super(parent, false);
        // Dropping the native frame also drops native moving and resizing, which the title-bar
        // listeners and addResizeSupport rebuild.
        setUndecorated(true);
        setAlwaysOnTop(true);

        // A missing key falls back to the built-in color, but a key mapped to null yields null,
        // because getOrDefault returns the stored value whenever the key is present.
        bgColor = colors.getOrDefault("panelBg", new Color(0x0A, 0x0F, 0x18));
        bgDark = colors.getOrDefault("panelBgDark", new Color(0x06, 0x0A, 0x12));
        borderColor = colors.getOrDefault("panelBorder", new Color(0x1A, 0x3A, 0x5C));
        textColor = colors.getOrDefault("textPrimary", new Color(0x8A, 0xB8, 0xD8));
        textDim = colors.getOrDefault("textDim", new Color(0x4A, 0x7A, 0x9E));
        accent = colors.getOrDefault("accent", new Color(0x6C, 0xB4, 0xE8));

        // Thin border around entire dialog
        getRootPane().setBorder(BorderFactory.createLineBorder(borderColor, 2));

        // ── Root panel ──
        JPanel rootPanel = new JPanel(new BorderLayout(0, 0));
        rootPanel.setBackground(bgColor);

        // ── Gradient title bar ──
        titleBar = new JPanel(new BorderLayout(0, 0)) {
            @Override
            protected void paintComponent(Graphics g) {
                // Paints on a copy of the Graphics so the gradient paint does not carry over to
                // the labels and buttons painted afterwards. The copy is disposed at the end.
                Graphics2D g2 = (Graphics2D) g.create();
                // Fades from the border color lifted by 0.3 at the top to bgDark at the bottom.
                // super.paintComponent is not called, so this gradient is the whole background.
                GradientPaint gp = new GradientPaint(
                        0, 0, brighter(borderColor, 0.3f),
                        0, getHeight(), bgDark);
                g2.setPaint(gp);
                g2.fillRect(0, 0, getWidth(), getHeight());
                g2.dispose();
            }
        };
        titleBar.setPreferredSize(new Dimension(0, TITLE_BAR_HEIGHT));
        titleBar.setOpaque(false);

        // Title text on left
        JLabel titleLabel = new JLabel("  " + title.toUpperCase());
        titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        titleLabel.setForeground(accent);

        // A null version shows as "vnull", because string concatenation prints null as text.
        JLabel versionLabel = new JLabel("  v" + version + "  ");
        versionLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
        versionLabel.setForeground(textDim);

        JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 4));
        leftPanel.setOpaque(false);
        leftPanel.add(titleLabel);
        leftPanel.add(versionLabel);
        titleBar.add(leftPanel, BorderLayout.WEST);

        // Minimize and close buttons on right side
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 4));
        rightPanel.setOpaque(false);

        // Minimize only hides the dialog. The dialog still exists and can be shown again with
        // setVisible or showCentered.
        JButton minimizeBtn = makeWindowButton("—", accent, borderColor, bgDark);
        minimizeBtn.addActionListener(e -> setVisible(false));
        rightPanel.add(minimizeBtn);

        JButton closeBtn = makeWindowButton("×", accent, borderColor, bgDark);
        // Close hides and then disposes, releasing the window's native resources.
        closeBtn.addActionListener(e -> {
            setVisible(false);
            dispose();
        });
        // Runs alongside the hover listener from makeWindowButton. That listener changes the
        // background, while this one turns the text and border red, and mouseExited restores the
        // border makeWindowButton set.
        closeBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                closeBtn.setForeground(new Color(220, 80, 80));
                closeBtn.setBorder(BorderFactory.createLineBorder(new Color(180, 60, 60)));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                closeBtn.setForeground(accent);
                closeBtn.setBorder(BorderFactory.createLineBorder(borderColor));
            }
        });
        rightPanel.add(closeBtn);
        titleBar.add(rightPanel, BorderLayout.EAST);

        // ── Drag support on the title bar ──
        titleBar.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                dragOffset = e.getPoint();
            }
        });
        titleBar.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                // The title bar moves with the window, so e.getX() - dragOffset.x is the movement
                // since the last event. For example, a press at x=50 and a drag event at x=53
                // shift the window 3 pixels right, after which the grabbed point is back at x=50.
                if (dragOffset != null) {
                    Point loc = getLocation();
                    setLocation(loc.x + e.getX() - dragOffset.x,
                            loc.y + e.getY() - dragOffset.y);
                }
            }
        });

        // ── Content panel ──
        contentPanel = new JPanel(new BorderLayout(0, 0));
        contentPanel.setBackground(bgColor);
        // Leaves 8 pixels above and 10 on the other sides between the content and the title bar or
        // outer border.
        contentPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 10, 10));

        rootPanel.add(titleBar, BorderLayout.NORTH);
        rootPanel.add(contentPanel, BorderLayout.CENTER);

        // The new content pane sits inside the root pane, so the 2-pixel line border set earlier
        // frames both the title bar and the content.
        setContentPane(rootPanel);

        // ── Resize support via edge dragging ──
        addResizeSupport();
    }

    /**
     * Returns the content panel where subclasses add their content.
     * By default uses BorderLayout — add with
     * BorderLayout.NORTH/CENTER/SOUTH.
     */
    public JPanel getContentPanel() {
        return contentPanel;
    }

    /** Returns the gradient title bar panel. */
    public JPanel getTitleBar() {
        return titleBar;
    }

    // ── Color accessors ──

    public Color getBgColor() {
        return bgColor;
    }

    public Color getBgDark() {
        return bgDark;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public Color getTextColor() {
        return textColor;
    }

    public Color getTextDim() {
        return textDim;
    }

    public Color getAccent() {
        return accent;
    }

    /** Shows the dialog centered on parent with the given size. */
    public void showCentered(int width, int height) {
        // Size is set first because setLocationRelativeTo centers using the current size.
        setSize(width, height);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    // ── Helper to build a skinned label ──

    public JLabel makeLabel(String text, boolean dim) {
        JLabel label = new JLabel(text);
        label.setFont(new Font("SansSerif", Font.PLAIN, 12));
        label.setForeground(dim ? textDim : textColor);
        return label;
    }

    // ── Helper to build a skinned text field ──

    public JTextField makeTextField(String text) {
        JTextField tf = new JTextField(text);
        // darker subtracts 0.3 × 255 from each channel and clamps at 0. With the fallback panelBg
        // (10, 15, 24), every channel drops below zero, so the field background becomes pure
        // black.
        tf.setBackground(darker(bgColor, 0.3f));
        tf.setForeground(textColor);
        tf.setCaretColor(accent);
        tf.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(borderColor),
                BorderFactory.createEmptyBorder(3, 6, 3, 6)));
        tf.setFont(new Font("SansSerif", Font.PLAIN, 12));
        return tf;
    }

    // ── Helper to build a skinned combo box ──

    public JComboBox<String> makeComboBox(String[] items) {
        JComboBox<String> cb = new JComboBox<>(items);
        cb.setBackground(darker(bgColor, 0.3f));
        cb.setForeground(textColor);
        cb.setBorder(BorderFactory.createLineBorder(borderColor));
        cb.setFont(new Font("SansSerif", Font.PLAIN, 12));
        return cb;
    }

    // ── Helper to make a skinned separator ──

    public JSeparator makeSeparator() {
        JSeparator sep = new JSeparator();
        // Uses the same 0.3 darkening step as the text field and combo box backgrounds.
        sep.setForeground(darker(borderColor, 0.3f));
        sep.setBackground(bgColor);
        return sep;
    }

    // ── Window control button helper ──

    private static JButton makeWindowButton(String text, Color fg, Color borderCol, Color bg) {
        JButton btn = new JButton(text);
        btn.setFont(new Font("SansSerif", Font.PLAIN, 12));
        btn.setForeground(fg);
        btn.setBackground(bg);
        btn.setBorder(BorderFactory.createLineBorder(borderCol));
        btn.setPreferredSize(new Dimension(22, 18));
        btn.setFocusPainted(false);
        btn.setContentAreaFilled(false);
        btn.setOpaque(true);
        btn.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The method is static, so colors arrive as arguments. On hover, bg is brightened by 0.4,
        // and mouseExited restores the exact bg passed in.
        btn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                btn.setBackground(brighter(bg, 0.4f));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                btn.setBackground(bg);
            }
        });
        return btn;
    }

    /**
     * Adds resize support by dragging edges/corners of the undecorated dialog.
     * The mouse cursor changes when hovering over resize zones.
     */
    private void addResizeSupport() {
        // One adapter serves as both mouse and motion listener, so mousePressed and mouseDragged
        // share start, startBounds and edge.
        MouseAdapter resizeListener = new MouseAdapter() {
            private Point start;
            private Rectangle startBounds;
            // Holds one of the Cursor resize constants naming the grabbed edge or corner, or
            // DEFAULT_CURSOR when the press was away from the edges.
            private int edge = Cursor.DEFAULT_CURSOR;

            @Override
            public void mousePressed(MouseEvent e) {
                edge = getEdge(e);
                if (edge != Cursor.DEFAULT_CURSOR) {
                    // Screen coordinates are used because a west or north drag moves the dialog
                    // itself, which would shift component-relative positions mid-drag.
                    start = e.getLocationOnScreen();
                    // Each drag recomputes from these press-time bounds instead of the current
                    // bounds, so the result depends only on the total movement since the press.
                    startBounds = getBounds();
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                // Each edge or corner gets its own resize cursor. Away from the edges, getEdge
                // returns DEFAULT_CURSOR and the cursor resets.
                int c = Cursor.DEFAULT_CURSOR;
                int ed = getEdge(e);
                if (ed == Cursor.N_RESIZE_CURSOR || ed == Cursor.S_RESIZE_CURSOR
                        || ed == Cursor.W_RESIZE_CURSOR || ed == Cursor.E_RESIZE_CURSOR
                        || ed == Cursor.NW_RESIZE_CURSOR || ed == Cursor.NE_RESIZE_CURSOR
                        || ed == Cursor.SW_RESIZE_CURSOR || ed == Cursor.SE_RESIZE_CURSOR) {
                    c = ed;
                }
                setCursor(Cursor.getPredefinedCursor(c));
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // A drag that began away from the edges does nothing. start also stays null until
                // the first press on an edge.
                if (edge == Cursor.DEFAULT_CURSOR || start == null)
                    return;
                Point p = e.getLocationOnScreen();
                int dx = p.x - start.x;
                int dy = p.y - start.y;
                Rectangle r = new Rectangle(startBounds);
                if (edge == Cursor.E_RESIZE_CURSOR || edge == Cursor.SE_RESIZE_CURSOR || edge == Cursor.NE_RESIZE_CURSOR)
                    r.width += dx;
                if (edge == Cursor.S_RESIZE_CURSOR || edge == Cursor.SE_RESIZE_CURSOR || edge == Cursor.SW_RESIZE_CURSOR)
                    r.height += dy;
                // The left and top edges move the origin and shrink by the same amount, so the
                // opposite edge stays put. For example, bounds x=100, w=400 dragged by dx=30
                // become x=130, w=370, with the right edge still at 500.
                if (edge == Cursor.W_RESIZE_CURSOR || edge == Cursor.NW_RESIZE_CURSOR || edge == Cursor.SW_RESIZE_CURSOR) {
                    r.x += dx;
                    r.width -= dx;
                }
                if (edge == Cursor.N_RESIZE_CURSOR || edge == Cursor.NW_RESIZE_CURSOR || edge == Cursor.NE_RESIZE_CURSOR) {
                    r.y += dy;
                    r.height -= dy;
                }
                // Enforce minimum size
                if (r.width >= 200 && r.height >= 120) {
                    // Bounds below 200 wide or 120 tall are skipped entirely, so the dialog stays
                    // at the last accepted size rather than being clamped to the minimum.
                    setBounds(r);
                }
            }

            private int getEdge(MouseEvent e) {
                // Coordinates are relative to the dialog, so each band is measured inward from the
                // dialog's own outer edge.
                int x = e.getX(), y = e.getY();
                int w = getWidth(), h = getHeight();
                boolean top = y < RESIZE_BORDER;
                // Every band is RESIZE_BORDER pixels wide. With h=300 the bottom one matches y=296
                // to 299.
                boolean bottom = y >= h - RESIZE_BORDER;
                boolean left = x < RESIZE_BORDER;
                boolean right = x >= w - RESIZE_BORDER;
                // Corners are tested first, so a point inside both a horizontal and a vertical
                // band gets the diagonal cursor. For example, x=2, y=297 in a 300-tall dialog is
                // both bottom and left and returns SW_RESIZE_CURSOR.
                if (top && left)
                    return Cursor.NW_RESIZE_CURSOR;
                if (top && right)
                    return Cursor.NE_RESIZE_CURSOR;
                if (bottom && left)
                    return Cursor.SW_RESIZE_CURSOR;
                if (bottom && right)
                    return Cursor.SE_RESIZE_CURSOR;
                if (top)
                    return Cursor.N_RESIZE_CURSOR;
                if (bottom)
                    return Cursor.S_RESIZE_CURSOR;
                if (left)
                    return Cursor.W_RESIZE_CURSOR;
                if (right)
                    return Cursor.E_RESIZE_CURSOR;
                return Cursor.DEFAULT_CURSOR;
            }
        };
        addMouseListener(resizeListener);
        addMouseMotionListener(resizeListener);
    }

    // ── Color utilities ──

    private static Color brighter(Color c, float factor) {
        // Adds factor × 255 to each channel and clamps at 255. A channel of 200 with factor 0.3
        // gives 276.5, truncated to 276 and clamped to 255. Alpha is dropped, so the result is
        // opaque.
        int r = Math.min(255, (int) (c.getRed() + 255 * factor));
        int g = Math.min(255, (int) (c.getGreen() + 255 * factor));
        int b = Math.min(255, (int) (c.getBlue() + 255 * factor));
        return new Color(r, g, b);
    }

    private static Color darker(Color c, float factor) {
        // Subtracts factor × 255 per channel and clamps at 0. The int cast truncates toward zero,
        // so 100 − 76.5 = 23.5 becomes 23. As in brighter, alpha is dropped.
        int r = Math.max(0, (int) (c.getRed() - 255 * factor));
        int g = Math.max(0, (int) (c.getGreen() - 255 * factor));
        int b = Math.max(0, (int) (c.getBlue() - 255 * factor));
        return new Color(r, g, b);
    }
}
