/*
 * A client-only screen that sends a RequestWheelDataPacket when m_7856_ runs and shows a loading
 * swirl until applyWheelData supplies the entries and spirits. After that it draws one of two
 * pages, chosen by the shared page field: a radial wheel of entries, or a scrollable two-column
 * grid of spirits. Scrolling switches pages and moves through the grid. A left click hit-tests the
 * same geometry the renderer lays out, sends a SelectSlotPacket for an unlocked entry and closes
 * the screen. The wheel is built from triangle batches of annulus sectors; it rotates slowly while
 * nothing is hovered and fades and grows in over ANIM_MS after data arrives.
 */
package net.mcreator.jjcradialwheel.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.jjcradialwheel.network.PacketHandler;
import net.mcreator.jjcradialwheel.network.RequestWheelDataPacket;
import net.mcreator.jjcradialwheel.network.SelectSlotPacket;
import net.mcreator.jjcradialwheel.network.WheelDataPacket;
import net.mcreator.jjcradialwheel.network.WheelEntry;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * A single cursed-technique wheel that also lets you pick spirits.
 * Scroll to toggle between Wheel page and Spirits page.
 */
@OnlyIn(Dist.CLIENT)
public class RadialWheelScreen extends Screen {

    /**
     * Stays null until applyWheelData runs, and the render method shows the waiting swirl while it
     * is null.
     */
    private List<WheelEntry> entries = null;
    /**
     * applyWheelData replaces a null list from the packet with an empty one, so most checks below
     * only need isEmpty, though several still test for null as well.
     */
    private List<WheelEntry> spirits = new ArrayList<>();
    private int technique;
    private int currentSlot;
    /**
     * Cleared only by applyWheelData, and it gates the switch from the loading swirl to the pages.
     */
    private boolean waiting = true;
    /**
     * 0 selects the wheel page and 1 the spirit grid; page 1 with an empty spirit list falls back
     * to drawing the wheel.
     */
    private int page = 0;
    /**
     * Index into spirits of the first visible card. It is kept between 0 and spirits.size() minus
     * the cards per page.
     */
    private int spiritScroll = 0;
    /**
     * Time the data arrived. -1 leaves the reveal progress t at 1, so no animation plays.
     */
    private long revealTimeMs = -1L;
    private static final int ANIM_MS = 260;

private double wheelRotAngle = 0.0; // current radians offset (rotates ONLY when no hover)
    /**
     * Time of the previous wheel-page frame, used to turn rotation speed into a per-frame angle
     * step; -1 makes the first frame's step zero.
     */
    private long lastFrameTimeMs = -1L;

    /**
     * The top byte of each ARGB constant is its base alpha, which withAlpha later scales by the
     * reveal progress.
     */
    private static final int C_DEFAULT_INNER   = 0x00A93FE0;
    private static final int C_DEFAULT_MID     = 0xB0681BB0;
    private static final int C_DEFAULT_OUTER   = 0x00140638;
    private static final int C_HOVER_INNER     = 0xFF8FE9FF;
    private static final int C_HOVER_MID       = 0xFF2E9BD8;
    private static final int C_HOVER_OUTER     = 0xFF0B2A6E;
    private static final int C_CURRENT_INNER   = 0xFFFFE066;
    private static final int C_CURRENT_MID     = 0xFFFF7A1A;
    private static final int C_CURRENT_OUTER   = 0xFF7A2E00;
    /**
     * Locked sectors use this inner colour for both the inner and middle gradient stops.
     */
    private static final int C_LOCKED_INNER    = 0x60303030;
    private static final int C_LOCKED_OUTER    = 0x38101010;

    private static final int C_SEP             = 0x55FFFFFF;

    private static final int C_HUB_CORE        = 0xF0180630;
    private static final int C_HUB_EDGE        = 0xE0621AB0;

	private static final int C_RING = 0xFFD9A6FF;     // cool border
	private static final int C_POINTER = 0xFFFFD54F;  // warm accent
	
    private static final int BG_INNER          = 0x30120830;
    private static final int BG_OUTER          = 0xA0040010;

    /**
     * Inner radius of every wheel sector and radius of the hub disc; hit-testing accepts clicks
     * from 4 pixels inside it.
     */
    private static final int HUB_RADIUS        = 46;
    /**
     * Outer wheel radius for six or fewer entries; outerRadius grows it for larger wheels.
     */
    private static final int BASE_OUTER        = 122;
    /**
     * The spirit grid is GRID_COLS cells of CELL_W across, starting CELL_W left of centre, so it
     * is centred on the screen.
     */
    private static final int GRID_COLS = 2;
    private static final int CELL_H = 40;
    private static final int CELL_W = 260;

    /**
     * One row per background mote: x and y fractions in 0..1, orbit speed, and starting phase in
     * radians.
     */
    private final float[][] motes = new float[22][4];

    public RadialWheelScreen() {
        super(Component.m_237113_("Cursed Technique Wheel"));
        // A fixed seed gives the motes the same layout each time the screen is created.
        Random rnd = new Random(0xBEEFL);
        for (int i = 0; i < motes.length; i++) {
            motes[i][0] = rnd.nextFloat();
            motes[i][1] = rnd.nextFloat();
            // Speed ranges from 0.6 to 1.8, and the phase below covers roughly one full turn.
            motes[i][2] = 0.6f + rnd.nextFloat() * 1.2f;
            motes[i][3] = rnd.nextFloat() * 6.28f;
        }
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The reply is expected to reach applyWheelData; until it does, waiting stays true.
        PacketHandler.sendToServer(new RequestWheelDataPacket());
    }

    /**
     * Stores a server snapshot and resets the view. The reveal timer restarts, and the screen
     * returns to the wheel page with the grid scrolled to the top.
     */
    public void applyWheelData(WheelDataPacket packet) {
        this.entries = packet.entries;
        this.technique = packet.technique;
        this.currentSlot = packet.currentSlot;
        this.spirits = packet.spirits == null ? new ArrayList<>() : packet.spirits;
        this.waiting = false;
        // Starting the reveal here makes the wheel fade and scale in from the moment data arrives
        // rather than when the screen opened.
        this.revealTimeMs = System.currentTimeMillis();
        this.page = 0;
        this.spiritScroll = 0;
    }

    @Override public boolean m_7043_() { return false; }
    @Override public boolean m_6913_() { return true; }

    /**
     * Adds 9 pixels per entry beyond six, capped at 95. For example, 10 entries gives 122 + 36 =
     * 158, and 17 or more entries give 122 + 95 = 217.
     */
    private float outerRadius(int n) {
        float growth = Math.max(0, n - 6) * 9f;
        return BASE_OUTER + Math.min(growth, 95f);
    }

    @Override
public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
    this.m_280273_(g);
    int cx = this.f_96543_ / 2;
    int cy = this.f_96544_ / 2;

    // Draws only the swirl and a message until data has arrived, so the page renderers can assume
    // entries is non-null.
    if (waiting || entries == null) {
        drawEnergySwirl(g, cx, cy);
        drawCentered(g, "Attuning to cursed energy...", cx, cy + HUB_RADIUS + 30, 0xFFCDA6FF);
        return;
    }

    // Page 1 is honoured only when spirits exist; otherwise the wheel is drawn, matching the click
    // handler's fallback.
    if (page == 1 && spirits != null && !spirits.isEmpty()) {
        renderSpiritPage(g, mouseX, mouseY, cx, cy);
    } else {
        renderWheelPage(g, mouseX, mouseY, cx, cy);
    }
}

/**
 * Draws the wheel in layers: background, sectors, rim glow, hover border, separators, pointer,
 * hub, and then the upright labels outside the scaled pose. Each sector i spans i to i+1 times
 * stepDeg, plus the current rotation.
 */
private void renderWheelPage(GuiGraphics g, int mouseX, int mouseY, int cx, int cy) {
    int n = entries.size();
    if (n == 0) { drawCentered(g, "No skills available.", cx, cy, 0xFFAAAAAA); return; }

    // Each entry gets an equal slice; for example, 8 entries give 45 degrees each.
    double stepDeg = 360.0 / n;
    float outer = outerRadius(n);

    // t is the reveal progress from 0 to 1 over ANIM_MS, clamped so that it holds at 1 afterwards.
    float t = 1f;
    if (revealTimeMs >= 0) {
        long elapsed = System.currentTimeMillis() - revealTimeMs;
        t = Mth.m_14036_(elapsed / (float) ANIM_MS, 0f, 1f);
    }
    // Cubic ease-out: at t = 0.5, eased = 1 - 0.125 = 0.875, so most of the fade and growth
    // happens early.
    float eased = 1f - (1f - t) * (1f - t) * (1f - t);
    float animAlpha = eased;
    // Scale grows from 0.82 to 1. At eased 0.875, the scale is 0.82 + 0.1575 = 0.9775.
    float animScale = 0.82f + 0.18f * eased;

    double time = System.currentTimeMillis() / 1000.0;
    // A small pulse of plus or minus 1.2 percent layered on top of the reveal scale.
    float breathe = 1f + 0.012f * (float) Math.sin(time * 1.8);
    float scale = animScale * breathe;

    long nowMs = System.currentTimeMillis();
    if (lastFrameTimeMs < 0) { lastFrameTimeMs = nowMs; }
    // Rotation is driven by real elapsed time between frames, so its speed does not depend on
    // frame rate.
    double dtSec = (nowMs - lastFrameTimeMs) / 1000.0;
    lastFrameTimeMs = nowMs;

    // Hit-testing runs before the angle advances, so the wheel stops rotating as soon as a slice
    // is under the cursor.
    int hovered = hitTest(mouseX, mouseY, cx, cy);
    if (hovered == -1) {
        // Kept inside one turn by the modulo so that the angle does not grow without bound.
        wheelRotAngle = (wheelRotAngle + dtSec * 0.05) % (Math.PI * 2.0); // 0.05 rad/sec
    }
    float wheelRot = (float) wheelRotAngle;

    // Background energy
    drawEnergyBackground(g, cx, cy, animAlpha, time);

    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    RenderSystem.setShader(GameRenderer::m_172811_);
    // Scales about the screen centre by translating to it, scaling, and translating back. Geometry
    // drawn with mat therefore shrinks toward the centre rather than toward the corner.
    g.m_280168_().m_85836_();
    g.m_280168_().m_252880_(cx, cy, 0);
    g.m_280168_().m_85841_(scale, scale, 1f);
    g.m_280168_().m_252880_(-cx, -cy, 0);
    // mat is captured after the scale, so every buffer vertex below, including the hub's, is
    // scaled. The pose is popped only after drawHub.
    Matrix4f mat = g.m_280168_().m_85850_().m_252922_();

    BufferBuilder bb = Tesselator.m_85913_().m_85915_();

    // Draw sectors (include wheelRot in the angles)
    bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
    // Each batch opened with m_166779_ is closed with m_85914_ before the next one opens, because
    // all of them share the one builder from the tesselator.
    for (int i = 0; i < n; i++) {
        double startDeg = i * stepDeg + Math.toDegrees(wheelRot);
        double endDeg   = (i + 1) * stepDeg + Math.toDegrees(wheelRot);

        WheelEntry e = entries.get(i);
        // Locked entries never count as hovered, so they get no pop, no border and no hover label.
        boolean isHovered = (i == hovered) && !e.locked;

        float pop = isHovered ? 1.05f : 1.0f;
        float outerR = outer * pop;

        int inner, mid, out;
        // Colour precedence is locked, then current slot, then hovered, then default; the current
        // slot keeps its colours even while hovered.
        if (e.locked) { inner = C_LOCKED_INNER; mid = C_LOCKED_INNER; out = C_LOCKED_OUTER; }
        else if (e.slot == currentSlot) { inner = C_CURRENT_INNER; mid = C_CURRENT_MID; out = C_CURRENT_OUTER; }
        else if (isHovered) { inner = C_HOVER_INNER; mid = C_HOVER_MID; out = C_HOVER_OUTER; }
        else { inner = C_DEFAULT_INNER; mid = C_DEFAULT_MID; out = C_DEFAULT_OUTER; }

        // The hovered slice's outer radius is 5 percent larger. The inner radius stays at the hub,
        // so the slice extends outward only.
        addAnnulusSector3(bb, mat, cx, cy, HUB_RADIUS, outerR,
                Math.toRadians(startDeg), Math.toRadians(endDeg),
                withAlpha(inner, animAlpha), withAlpha(mid, animAlpha), withAlpha(out, animAlpha), 24);
    }
    Tesselator.m_85913_().m_85914_();

    // Inner rim glow (also rotates with wheelRot)
    bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
    // A thin ring from radius 47 to 50 just outside the hub, split per slice so that it follows
    // the rotation.
    for (int i = 0; i < n; i++) {
        double startDeg = i * stepDeg + Math.toDegrees(wheelRot);
        double endDeg   = (i + 1) * stepDeg + Math.toDegrees(wheelRot);

        // The glow colour is the same for every slice, scaled by the reveal alpha.
        int glow = withAlpha(0x66C9A8FF, animAlpha);
        addAnnulusSector3(bb, mat, cx, cy, 47f, 50f,
                Math.toRadians(startDeg), Math.toRadians(endDeg), glow, glow, glow, 8);
    }
    Tesselator.m_85913_().m_85914_();

    // Hover border
    if (hovered >= 0 && hovered < entries.size() && !entries.get(hovered).locked) {
        // The border band runs from 97 to 106 percent of the outer radius, overlapping the edge of
        // the popped slice.
        double startDeg = hovered * stepDeg + Math.toDegrees(wheelRot);
        double endDeg   = (hovered + 1) * stepDeg + Math.toDegrees(wheelRot);
        int border = withAlpha(0xB0FFFFFF, animAlpha);
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        addAnnulusSector3(bb, mat, cx, cy, outer * 0.97f, outer * 1.06f,
                Math.toRadians(startDeg), Math.toRadians(endDeg), border, border, border, 12);
        Tesselator.m_85913_().m_85914_();
    }

    // Separators (rotate too)
    bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
    // Separators sit at each slice's start angle and reach 4 percent past the outer radius.
    for (int i = 0; i < n; i++) {
        double angle = Math.toRadians(i * stepDeg + Math.toDegrees(wheelRot));
        addSeparator(bb, mat, cx, cy, angle, HUB_RADIUS, outer * 1.04f, withAlpha(C_SEP, animAlpha));
    }
    Tesselator.m_85913_().m_85914_();

// Pointer (rotates)
int curIdx = currentSlotIndex(n);
// The pointer aims at the middle of the current slot's slice. When no entry matches currentSlot,
// it points at slice 0.
double curMid = Math.toRadians((curIdx + 0.5) * stepDeg + Math.toDegrees(wheelRot));
// The pointer's distance swings by 12 percent in each direction about the outer radius.
float pulse = 1f + 0.12f * (float) Math.sin(time * 3.2);
bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
addPointer(bb, mat, cx, cy, curMid, outer * pulse, withAlpha(C_POINTER, animAlpha));
Tesselator.m_85913_().m_85914_();

// Blending is turned off before drawHub, which enables it again for its own batches.
RenderSystem.disableBlend();

// Hub (rotate a bit slower to add depth)
drawHub(g, mat, cx, cy, hovered, animAlpha, time, wheelRot);
// Pops the scaled pose. The labels below are drawn unscaled, but their radii are multiplied by
// scale so they line up with the scaled wheel.
g.m_280168_().m_85849_();

// Labels (upright)
    for (int i = 0; i < n; i++) {
        WheelEntry e = entries.get(i);

        // Slice center angle WITH current global wheel rotation
        double midDeg = (i + 0.5) * stepDeg + Math.toDegrees(wheelRot);
        double a = Math.toRadians(midDeg);
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);

        boolean isHovered = (i == hovered) && !e.locked;

        // Zigzag stagger
        boolean stagger = (i % 2 == 1);

        // Text colour: grey for locked, white for hovered, and otherwise a lighter default, all
        // faded by the reveal alpha.
        int textColor = e.locked
                ? withAlpha(0xFF8A8A8A, animAlpha)
                : (isHovered ? withAlpha(0xFFFFFFFF, animAlpha)
                              : withAlpha(0xFFE6E6FF, animAlpha));

        // name (truncate to keep inside slice)
        String name = e.name == null ? "" : e.name;
        // Odd-indexed slices place their name farther out than even ones, so names in neighbouring
        // slices do not sit at the same radius.
        float nameFrac = stagger ? 0.58f : 0.44f;
        int nameR = (int) ((HUB_RADIUS + (outer - HUB_RADIUS) * nameFrac) * scale);
        // Because of the stagger, the nearest label on the same radius is two slices away, so the
        // width budget uses twice the slice angle.
        double bandStepDeg = stepDeg * 2.0;
        // Chord width of that doubled arc, plus 5 percent, with a floor of 34 pixels. For 8
        // entries, the outer radius is 140 and nameR = 46 + 94 × 0.44 ≈ 87, so the width is 2 × 87
        // × sin 45° × 1.05 ≈ 129.
        int availablePx = Math.max(34, (int) (2 * nameR * Math.sin(Math.toRadians(bandStepDeg / 2.0)) * 1.05));
        String nameFitted = fitTextToWidth(name, availablePx);

        int tx = cx + (int) (cos * nameR);
        int ty = cy + (int) (sin * nameR);

        // The hovered name is enlarged by 12 percent, scaled about its own centre through the
        // pushed pose.
        float nameScale = isHovered ? 1.12f : 1.0f;
        int rawWidth = this.f_96547_.m_92895_(nameFitted);

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(tx, ty, 0);
        g.m_280168_().m_85841_(nameScale, nameScale, 1.0f);
        // Draws a dark backing box 5 pixels wider than the text on each side, then the text with
        // its left edge at minus half its width, so it is centred on the point.
        g.m_280509_(-rawWidth / 2 - 5, -5, rawWidth / 2 + 5, 5, 0xCC000000);
        g.m_280056_(this.f_96547_, nameFitted, -rawWidth / 2, -4, textColor, true);
        g.m_280168_().m_85849_();

        // cost chip
        if (!e.locked) {
            // Cost chips appear only for unlocked entries and sit farther out than the names,
            // again staggered by slice parity.
            String costStr = costString(e);
            float costFrac = stagger ? 0.90f : 0.80f;
            int costR = (int) ((HUB_RADIUS + (outer - HUB_RADIUS) * costFrac) * scale);
            int costPx = Math.max(30, (int) (2 * costR * Math.sin(Math.toRadians(bandStepDeg / 2.0)) * 1.0));
            String costFitted = fitTextToWidth(costStr, costPx);

            int cxp = cx + (int) (cos * costR);
            int cyp = cy + (int) (sin * costR);
            // Counts as passive if the flag is set or the cost is zero or less. A non-passive
            // entry with cost 0 therefore shows "Cost: 0" in passive colours.
            boolean passive = e.passive || e.displayCost <= 0;
            int chip = passive ? 0x662E7D32 : 0x66123A5E;
            int col = passive ? 0xFF69F0AE : 0xFF7BE0FF;
            int cw = this.f_96547_.m_92895_(costFitted);
            g.m_280509_(cxp - cw / 2 - 4, cyp - 5, cxp + cw / 2 + 4, cyp + 5, chip);
            g.m_280056_(this.f_96547_, costFitted, cxp - cw / 2, cyp - 4, withAlpha(col, animAlpha), true);
        }
    }

    drawPageHint(g);
}

private void renderSpiritPage(GuiGraphics g, int mouseX, int mouseY, int cx, int cy) {
    drawCentered(g, "Cursed Spirit Collection", cx, 30, 0xFFD9BFFF);

    int startX = cx - CELL_W;
    int startY = 55;
    // The number of rows that fit between the grid top and 60 pixels above the bottom, at least
    // one. For example, height 300 gives 185 / 40 = 4 rows, or 8 cards.
    int visibleRows = Math.max(1, (this.f_96544_ - startY - 60) / CELL_H);
    int total = spirits.size();
    int perPage = visibleRows * GRID_COLS;

    // Uses the same startX and startY as the click handler so that the highlighted card is the one
    // a click would pick.
    int hoveredIdx = spiritHitTest(mouseX, mouseY, startX, startY);

    // draw cards
    for (int i = 0; i < perPage && (spiritScroll + i) < total; i++) {
        // Card i maps to row i / 2 and column i % 2, starting from spiritScroll.
        WheelEntry e = spirits.get(spiritScroll + i);

        int row = i / GRID_COLS;
        int col = i % GRID_COLS;
        int x = startX + col * CELL_W;
        int y = startY + row * CELL_H;

        // hoveredIdx is an absolute spirit index, so it is compared with spiritScroll + i rather
        // than i.
        boolean hover = (spiritScroll + i) == hoveredIdx;

        int bg = hover ? 0xFF2E5A9E : 0xFF1A2540;
        g.m_280509_(x, y, x + CELL_W, y + CELL_H - 4, bg);

        int glow = hover ? 0xFF7BE0FF : 0xFF4A5A8A;
        g.m_280509_(x, y, x + 4, y + CELL_H - 4, glow);

        String name = e.name == null ? "" : e.name;
        // Names are shortened only if they exceed the cell width minus 24 pixels of padding.
        if (this.f_96547_.m_92895_(name) > (CELL_W - 24)) {
            name = fitTextToWidth(name, CELL_W - 24);
        }
        g.m_280056_(this.f_96547_, name, x + 16, y + 16, hover ? 0xFFFFFFFF : 0xFFCCCCCC, true);
    }

    // The scrollbar appears only when some spirits do not fit. It sits in the 4-pixel gap at the
    // screen centre between the two columns.
    if (total > perPage) {
        int maxScroll = Math.max(0, total - perPage);
        int barX = cx - 2;
        int barY = startY;
        // The thumb height is proportional to the visible share, with a minimum of 20. With 20
        // spirits and 8 visible in a 185-pixel track, it is 185 × 8 / 20 = 74.
        int barH = Math.max(20, (this.f_96544_ - startY - 60) * perPage / total);
        g.m_280509_(barX, barY, barX + 4, this.f_96544_ - 60, 0x33000000);

        int track = (this.f_96544_ - startY - 60) - barH;
        // The thumb moves along the free track in proportion to the scroll. At scroll 6 of
        // maxScroll 12, it sits 0.5 × 111 ≈ 55 pixels below the top. maxScroll is positive here
        // because total exceeds perPage.
        int thumbY = barY + (int) ((spiritScroll / (float) maxScroll) * track);
        g.m_280509_(barX, thumbY, barX + 4, thumbY + barH, 0xCC7BE0FF);
    }

    drawCentered(g, "Scroll to switch: Wheel / Spirits   \u2022   Left click: summon   \u2022   ESC: close", cx, this.f_96544_ - 16, 0xFFAAAAAA);
}

/**
 * Returns the absolute spirit index under the mouse, or -1. It rebuilds the same row count and
 * cell rectangles as renderSpiritPage.
 */
private int spiritHitTest(int mouseX, int mouseY, int startX, int startY) {
    if (spirits == null || spirits.isEmpty()) return -1;
    int visibleRows = Math.max(1, (this.f_96544_ - startY - 60) / CELL_H);
    int perPage = visibleRows * GRID_COLS;
    for (int i = 0; i < perPage && (spiritScroll + i) < spirits.size(); i++) {
        int row = i / GRID_COLS;
        int col = i % GRID_COLS;
        int x = startX + col * CELL_W;
        int y = startY + row * CELL_H;
        // The bottom 4 pixels of each cell are the gap between cards and do not count as a hit.
        if (mouseX >= x && mouseX < x + CELL_W && mouseY >= y && mouseY < y + CELL_H - 4) {
            return spiritScroll + i;
        }
    }
    return -1;
}

    // === Hub (Innate Technique Core) === //
    private void drawHub(GuiGraphics g, Matrix4f mat, int cx, int cy, int hovered, float animAlpha, double time, float wheelRot) {
        // Draws the hub in three batches (outer glow rings, a gradient disc and four thin rings),
        // then writes the name and cost label in the centre.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);

        BufferBuilder bb = Tesselator.m_85913_().m_85915_();

        // Glow rings
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        // Three rings with radii of 67, 60 and 53, drawn widest first. They overlap near the hub,
        // so the glow is strongest close to its edge.
        for (int i = 3; i >= 1; i--) {
            float radius = HUB_RADIUS + i * 7;
            // Alpha is 26 divided by the ring number: about 9, 13 and 26 at full reveal.
            int alpha = Math.round(0x1A * animAlpha / i);
            int glow = (alpha << 24) | 0x007A3FE0;
            addAnnulusSector3(bb, mat, cx, cy, HUB_RADIUS, radius, 0, (float) (Math.PI * 2), glow, glow, glow, 48);
        }
        Tesselator.m_85913_().m_85914_();

        // Core gradient
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        // An inner radius of 0 turns the sector into a full disc with a three-stop radial
        // gradient.
        addAnnulusSector3(bb, mat, cx, cy, 0, HUB_RADIUS, 0, (float) (Math.PI * 2),
                withAlpha(C_HUB_CORE, animAlpha),
                withAlpha(0xC02A0C4E, animAlpha),
                withAlpha(C_HUB_EDGE, animAlpha), 48);
        Tesselator.m_85913_().m_85914_();

        // Inner rotating energy rings
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        // Four bands 2.4 pixels wide, at 22, 42, 62 and 82 percent of the hub radius.
        float[] radii  = {HUB_RADIUS * 0.22f, HUB_RADIUS * 0.42f, HUB_RADIUS * 0.62f, HUB_RADIUS * 0.82f};
        float[] speeds = {1.3f, -0.8f, 0.6f, -1.0f};
        for (int r = 0; r < radii.length; r++) {
            float rad = radii[r];
            // Each ring's start angle advances at its own rate, with negative rates turning the
            // other way, plus a fraction of the wheel rotation.
            double offset = time * speeds[r] + wheelRot * 0.15f;
            // At full reveal the ring alpha is 140.
            int alpha = Math.round(140.25f * animAlpha);
            int col = (alpha << 24) | 0x00CC88FF;
            addAnnulusSector3(bb, mat, cx, cy, rad - 1.2f, rad + 1.2f, offset, offset + Math.PI * 2, col, col, col, 48);
        }
        Tesselator.m_85913_().m_85914_();

        RenderSystem.disableBlend();

        // Center label
        String name = "---";
        String cost = "";
        // The label defaults to the current slot's entry, or "---" with no cost when none matches.
        for (WheelEntry e : entries) {
            if (e.slot == currentSlot) { name = e.name == null ? "---" : e.name; cost = costString(e); break; }
        }
        // A hovered unlocked entry replaces the current slot's name and cost.
        if (hovered >= 0 && hovered < entries.size() && !entries.get(hovered).locked) {
            WheelEntry h = entries.get(hovered);
            name = h.name == null ? "---" : h.name;
            cost = costString(h);
        }

        int nameW = this.f_96547_.m_92895_(name);
        g.m_280509_(cx - nameW / 2 - 5, cy - 14, cx + nameW / 2 + 5, cy, 0xAA000000);
        g.m_280056_(this.f_96547_, name, cx - nameW / 2, cy - 12, withAlpha(0xFFFFE066, animAlpha), true);

        // The cost box is drawn only when there is cost text; it sits directly under the name box.
        if (!cost.isEmpty()) {
            int costW = this.f_96547_.m_92895_(cost);
            g.m_280509_(cx - costW / 2 - 5, cy, cx + costW / 2 + 5, cy + 13, 0xAA000000);
            g.m_280056_(this.f_96547_, cost, cx - costW / 2, cy + 2, withAlpha(0xFF7BE0FF, animAlpha), true);
        }
    }

    // === Energy background === //
    private void drawEnergyBackground(GuiGraphics g, int cx, int cy, float animAlpha, double time) {
        // Fills the screen with a radial gradient disc, then draws the drifting motes as small
        // squares.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);

        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        Matrix4f mat = g.m_280168_().m_85850_().m_252922_();

        // The distance from the centre to the farthest screen corner plus 50, so the disc covers
        // every corner.
        float maxR = (float) Math.hypot(Math.max(cx, this.f_96543_ - cx), Math.max(cy, this.f_96544_ - cy)) + 50f;

        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        addAnnulusSector3(bb, mat, cx, cy, 0, maxR, 0, (float) (Math.PI * 2),
                withAlpha(BG_INNER, animAlpha),
                withAlpha(0x50102048, animAlpha),
                withAlpha(BG_OUTER, animAlpha), 48);
        Tesselator.m_85913_().m_85914_();

        // All the motes share one triangle batch, two triangles per mote.
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        for (int i = 0; i < motes.length; i++) {
            float xf = motes[i][0], yf = motes[i][1], speed = motes[i][2], phase = motes[i][3];
            float orbit = (float) (time * speed + phase);
            // The fraction is mapped to 95 percent of the half-width on either side of centre,
            // plus a small circular wobble of 14 by 10 pixels.
            float mx = cx + (xf - 0.5f) * 1.9f * this.f_96543_ * 0.5f + (float) Math.cos(orbit) * 14f;
            float my = cy + (yf - 0.5f) * 1.9f * this.f_96544_ * 0.5f + (float) Math.sin(orbit * 1.3f) * 10f;
            // The dot half-size varies between 0.3 and 2.7 pixels.
            float r = 1.5f + 1.2f * (float) Math.sin(time * 2.0 + phase);
            // Alpha swings between 0 and 120 and is then faded by the reveal progress.
            int alpha = (int) Math.round((60 + 60 * Math.sin(time * 2.2 + phase)) * animAlpha);
            int col = (alpha << 24) | 0x00CC88FF;
            addDot(bb, mat, mx, my, r, col);
        }
        Tesselator.m_85913_().m_85914_();

        RenderSystem.disableBlend();
    }

    /**
     * The loading indicator: six arcs rotating about the centre between 40 and 70 percent of the
     * hub radius.
     */
    private void drawEnergySwirl(GuiGraphics g, int cx, int cy) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        Matrix4f mat = g.m_280168_().m_85850_().m_252922_();
        // Dividing by 800 makes the arcs turn one radian every 0.8 seconds.
        double time = System.currentTimeMillis() / 800.0;
        float inner = HUB_RADIUS * 0.4f;
        float outer = HUB_RADIUS * 0.7f;
        bb.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        // The arcs start a sixth of a turn apart, and each spans 0.6 pi, so neighbouring arcs
        // overlap.
        for (int i = 0; i < 6; i++) {
            double offset = time + i * Math.PI / 3.0;
            double start = offset % (Math.PI * 2);
            double sweep = Math.PI * 0.6;
            // Alpha runs from 1 to 255 with the arc's phase, so the arcs pulse one after another.
            int alpha = (int) (128 + 127 * Math.sin(offset));
            int color = (alpha << 24) | 0x00B673FF;
            addAnnulusSector3(bb, mat, cx, cy, inner, outer, start, start + sweep, color, color, color, 20);
        }
        Tesselator.m_85913_().m_85914_();
        RenderSystem.disableBlend();
    }

    private void drawPageHint(GuiGraphics g) {
        boolean hasSpirits = spirits != null && !spirits.isEmpty();
        // The scroll hint appears only when spirits exist, matching the scroll handler, which
        // switches pages only in that case.
        String hint = hasSpirits
                ? "LEFT CLICK: select   \u2022   SCROLL: Spirits   \u2022   ESC: close"
                : "LEFT CLICK: select   \u2022   ESC: close";
        int w = this.f_96547_.m_92895_(hint);
        g.m_280509_(this.f_96543_ / 2 - w / 2 - 8, this.f_96544_ - 24, this.f_96543_ / 2 + w / 2 + 8, this.f_96544_ - 8, 0x88000000);
        g.m_280056_(this.f_96547_, hint, this.f_96543_ / 2 - w / 2, this.f_96544_ - 20, 0xFFD9BFFF, true);
    }

    private void drawCentered(GuiGraphics g, String text, int x, int y, int color) {
        g.m_280137_(this.f_96547_, text, x, y, color);
    }

    /**
     * Scales only the alpha byte and keeps the RGB bits. For example, 0xB0 (176) with a multiplier
     * of 0.5 becomes 88. The result is clamped to 0..255.
     */
    private static int withAlpha(int argb, float mult) {
        int a = (argb >>> 24) & 0xFF;
        int newA = Mth.m_14045_(Math.round(a * mult), 0, 255);
        return (newA << 24) | (argb & 0x00FFFFFF);
    }

    /**
     * Returns the position of the entry whose slot equals currentSlot, or 0 when none does.
     */
    private int currentSlotIndex(int n) {
        for (int i = 0; i < n; i++) if (entries.get(i).slot == currentSlot) return i;
        return 0;
    }

    /**
     * Passive entries read "Passive"; otherwise the cost is rounded to a whole number.
     */
    private String costString(WheelEntry e) {
        if (e.passive) return "Passive";
        return "Cost: " + Math.round(e.displayCost);
    }

    /**
     * Returns text that fits maxPixelWidth. If it does not fit, it returns the longest prefix of
     * the text, with formatting codes removed, that fits with "..." appended.
     */
    private String fitTextToWidth(String text, int maxPixelWidth) {
        if (text == null || text.isEmpty()) return "";
        if (this.f_96547_.m_92895_(text) <= maxPixelWidth) return text;
        // Removes each section sign together with the character after it.
        String stripped = text.replaceAll("\u00a7.", "");
        // If only the formatting codes push the text over the width, the original is returned with
        // its codes intact.
        if (this.f_96547_.m_92895_(stripped) <= maxPixelWidth) return text;

        String ellipsis = "...";
        // Binary search over the prefix length for the largest prefix whose width plus the
        // ellipsis still fits.
        int low = 0, high = stripped.length(), best = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            String candidate = stripped.substring(0, mid) + ellipsis;
            if (this.f_96547_.m_92895_(candidate) <= maxPixelWidth) { best = mid; low = mid + 1; }
            else { high = mid - 1; }
        }
        // If no character fits, only the ellipsis is returned, even if the ellipsis alone is wider
        // than the limit.
        if (best == 0) return ellipsis;
        return stripped.substring(0, best) + ellipsis;
    }

/**
 * Maps the mouse to a wheel slice index, or returns -1 when there is no data or the mouse is
 * inside the hub or beyond 120 percent of the outer radius. It uses the unscaled radius.
 */
private int hitTest(int mouseX, int mouseY, int cx, int cy) {
    if (entries == null || entries.isEmpty()) return -1;

    double dx = mouseX - cx;
    double dy = mouseY - cy;
    double dist = Math.sqrt(dx * dx + dy * dy);

    float outer = outerRadius(entries.size());
    if (dist < (HUB_RADIUS - 4) || dist > outer * 1.20) return -1;

    double deg = Math.toDegrees(Math.atan2(dy, dx)); // -180..180
    if (deg < 0) deg += 360.0;                        // 0..360
    if (deg >= 360.0) deg -= 360.0;

    // subtract wheel rotation (in degrees) so clicks align with rotated slices
    float degOffset = (float) Math.toDegrees(wheelRotAngle);
    // Worked case: with 4 entries (90-degree slices), the mouse straight below the centre gives 90
    // degrees because screen y points down. With no rotation that is slice 1; after 10 degrees of
    // rotation it becomes 80, which is slice 0.
    deg = (deg - degOffset) % 360.0;
    if (deg < 0) deg += 360.0;

    double stepDeg = 360.0 / entries.size();
    int idx = (int) (deg / stepDeg);
    // Guards against a rounding result equal to the entry count at the very end of the circle.
    if (idx >= entries.size()) idx = entries.size() - 1;
    return idx;
}
    /**
     * Handles the given mouse button. Button 1 closes the screen. Button 0 selects a spirit card
     * on the spirit page, or a wheel slice otherwise, sends a SelectSlotPacket and closes. Other
     * clicks go to the superclass.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 1) { this.m_7379_(); return true; }
        if (button == 0) {
            // On the spirit page, a left click is consumed even if it misses every card, so it
            // never reaches the wheel underneath.
            if (page == 1 && spirits != null && !spirits.isEmpty()) {
                // Rebuilds the grid origin exactly as the render method does, so hit-testing
                // matches what is drawn.
                int startX = this.f_96543_ / 2 - CELL_W;
                int startY = 55;
                int idx = spiritHitTest((int) mouseX, (int) mouseY, startX, startY);
                if (idx >= 0 && idx < spirits.size()) {
                    WheelEntry e = spirits.get(idx);
                    if (!e.locked) {
						// Spirit selections always send the name along with the slot.
						PacketHandler.sendToServer(new SelectSlotPacket(e.slot, e.name));
                        this.m_7379_();
                        return true;
                    }
                }
                return true;
            }
            if (entries != null && !entries.isEmpty()) {
                int idx = hitTest((int) mouseX, (int) mouseY, this.f_96543_ / 2, this.f_96544_ / 2);
                if (idx >= 0 && idx < entries.size()) {
                    WheelEntry e = entries.get(idx);
                    if (!e.locked) {
						// Per entry, sendNameOnSelect chooses between the packet constructor with
						// the name and the one with only the slot.
						if (e.sendNameOnSelect) {
							PacketHandler.sendToServer(new SelectSlotPacket(e.slot, e.name));
						} else {
							PacketHandler.sendToServer(new SelectSlotPacket(e.slot));
						}
                        this.m_7379_();
                        return true;
                    }
                }
            }
        }
        // A click outside any slice, or on a locked entry, falls through to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Handles a scroll with the given delta, where a positive delta scrolls up. It moves the
     * spirit grid one row at a time and switches pages at the top or from the wheel.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        boolean hasSpirits = spirits != null && !spirits.isEmpty();
        // On the spirit page, scrolling first moves the grid. Only an upward scroll that cannot
        // move any further returns to the wheel.
        if (page == 1) {
            int visibleRows = Math.max(1, (this.f_96544_ - 55 - 60) / CELL_H);
            int perPage = visibleRows * GRID_COLS;
            // The row arithmetic must match renderSpiritPage, where startY is 55.
            int maxScroll = Math.max(0, spirits.size() - perPage);
            // Each step moves one full row (GRID_COLS cards). The result is clamped to
            // 0..maxScroll.
            int newScroll = spiritScroll + (delta > 0 ? -1 : 1) * GRID_COLS;
            newScroll = Math.max(0, Math.min(newScroll, maxScroll));
            if (newScroll != spiritScroll) { spiritScroll = newScroll; return true; }
            // A downward scroll at the bottom is still consumed, but stays on the spirit page.
            if (delta > 0) page = 0;
            return true;
        }
        // On the wheel page, scrolling down opens the spirit page and scrolling up stays on the
        // wheel. Without spirits, the event is not consumed.
        if (hasSpirits) { page = delta > 0 ? 0 : 1; return true; } // toggle
        return false;
    }

    // ===== Annulus sector renderer (3-stop radial gradient) =====
    private static void addAnnulusSector3(BufferBuilder bb, Matrix4f m,
                                          float cx, float cy,
                                          float inner, float outer,
                                          double a0, double a1,
                                          int cInner, int cMid, int cOuter,
                                          int steps) {
        // Splits each ARGB stop into its channels; the unsigned shift keeps the alpha value
        // non-negative.
        int aIn = (cInner >>> 24) & 0xFF, rIn = (cInner >> 16) & 0xFF, gIn = (cInner >> 8) & 0xFF, bIn = (cInner) & 0xFF;
        int aMi = (cMid >>> 24) & 0xFF,   rMi = (cMid >> 16) & 0xFF,   gMi = (cMid >> 8) & 0xFF,   bMi = (cMid) & 0xFF;
        int aOu = (cOuter >>> 24) & 0xFF, rOu = (cOuter >> 16) & 0xFF, gOu = (cOuter >> 8) & 0xFF, bOu = (cOuter) & 0xFF;

        // Splits the arc from a0 to a1 radians into the given number of equal steps. For each step
        // it emits four triangles (12 vertices) for a TRIANGLES batch.
        double da = (a1 - a0) / steps;
        double ang = a0;
        for (int i = 0; i < steps; i++) {
            double na = ang + da;

            // Computes the cosine and sine of both edges of the step once, then reuses them for
            // the inner, middle and outer points.
            float c0 = (float) Math.cos(ang), s0 = (float) Math.sin(ang);
            float c1 = (float) Math.cos(na),  s1 = (float) Math.sin(na);

            // The middle ring sits halfway between the inner and outer radius; the middle colour
            // stop is placed there.
            float ix0 = cx + c0 * inner, iy0 = cy + s0 * inner;
            float mx0 = cx + c0 * (inner + (outer - inner) * 0.5f), my0 = cy + s0 * (inner + (outer - inner) * 0.5f);
            float ox0 = cx + c0 * outer, oy0 = cy + s0 * outer;

            float ix1 = cx + c1 * inner, iy1 = cy + s1 * inner;
            float mx1 = cx + c1 * (inner + (outer - inner) * 0.5f), my1 = cy + s1 * (inner + (outer - inner) * 0.5f);
            float ox1 = cx + c1 * outer, oy1 = cy + s1 * outer;

            // inner band
            bb.m_252986_(m, ix0, iy0, 0).m_6122_(rIn, gIn, bIn, aIn).m_5752_();
            // The inner band joins the inner and middle points of both edges as two triangles, so
            // colour blends from the inner stop to the middle stop.
            bb.m_252986_(m, mx0, my0, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();
            bb.m_252986_(m, mx1, my1, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();

            // The second triangle of the inner band closes the quad along the diagonal from the
            // first inner point to the second middle point.
            bb.m_252986_(m, ix0, iy0, 0).m_6122_(rIn, gIn, bIn, aIn).m_5752_();
            bb.m_252986_(m, mx1, my1, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();
            bb.m_252986_(m, ix1, iy1, 0).m_6122_(rIn, gIn, bIn, aIn).m_5752_();

            // outer band
            bb.m_252986_(m, mx0, my0, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();
            // The outer band repeats the pattern between the middle and outer radius, blending
            // from the middle stop to the outer stop.
            bb.m_252986_(m, ox0, oy0, 0).m_6122_(rOu, gOu, bOu, aOu).m_5752_();
            bb.m_252986_(m, ox1, oy1, 0).m_6122_(rOu, gOu, bOu, aOu).m_5752_();

            bb.m_252986_(m, mx0, my0, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();
            bb.m_252986_(m, ox1, oy1, 0).m_6122_(rOu, gOu, bOu, aOu).m_5752_();
            bb.m_252986_(m, mx1, my1, 0).m_6122_(rMi, gMi, bMi, aMi).m_5752_();

            ang = na;
        }
    }

    // --- Thin hairline separator ---
    private static void addSeparator(BufferBuilder bb, Matrix4f m,
                                     float cx, float cy,
                                     double angle, float inner, float outer,
                                     int color) {
        // Drawn as a 4-step sector in a single colour, so it has the same vertex layout as the
        // other shapes in the batch.
        double half = Math.toRadians(0.5); // about 1 degree total width
        addAnnulusSector3(bb, m, cx, cy, inner, outer, angle - half, angle + half, color, color, color, 4);
    }

    // --- Small pointy triangle that hugs the outer ring ---
    private static void addPointer(BufferBuilder bb, Matrix4f m,
                                   float cx, float cy,
                                   double angle, float outer, int color) {
        // Emits one triangle (three vertices). Because the base is farther out than the tip, the
        // pointer points inward toward the ring.
        int a = (color >>> 24) & 0xFF, r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = (color) & 0xFF;
        float tipR = outer + 2f;   // slightly outside the ring
        float baseR = outer + 9f;  // short arrow length
        double spread = Math.toRadians(4.0); // base width ~8 degrees
        float tipX = cx + (float) Math.cos(angle) * tipR;
        float tipY = cy + (float) Math.sin(angle) * tipR;
        float b0X = cx + (float) Math.cos(angle - spread) * baseR;
        float b0Y = cy + (float) Math.sin(angle - spread) * baseR;
        float b1X = cx + (float) Math.cos(angle + spread) * baseR;
        float b1Y = cy + (float) Math.sin(angle + spread) * baseR;
        bb.m_252986_(m, tipX, tipY, 0).m_6122_(r, g, b, a).m_5752_();
        bb.m_252986_(m, b0X, b0Y, 0).m_6122_(r, g, b, a).m_5752_();
        bb.m_252986_(m, b1X, b1Y, 0).m_6122_(r, g, b, a).m_5752_();
    }

    /**
     * Emits a square with sides of 2r centred on the point, as two triangles, for a TRIANGLES
     * batch.
     */
    private static void addDot(BufferBuilder bb, Matrix4f m, float cx, float cy, float r, int color) {
        int a = (color >>> 24) & 0xFF, rr = (color >> 16) & 0xFF, gg = (color >> 8) & 0xFF, bb2 = (color) & 0xFF;
        // The first triangle covers the top-left, top-right and bottom-right corners; the second
        // shares the diagonal and adds the bottom-left corner.
        bb.m_252986_(m, cx - r, cy - r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
        bb.m_252986_(m, cx + r, cy - r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
        bb.m_252986_(m, cx + r, cy + r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
        bb.m_252986_(m, cx - r, cy - r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
        bb.m_252986_(m, cx + r, cy + r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
        bb.m_252986_(m, cx - r, cy + r, 0).m_6122_(rr, gg, bb2, a).m_5752_();
    }
}
