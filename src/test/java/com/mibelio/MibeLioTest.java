/*
 * Tests the mod's altar hooks on a one-slot tier 2 altar, after one Start.main run has registered
 * stone to blank_slate, blank_slate to reinforced_slate and reinforced_slate to imbued_slate at
 * minimum tiers 0, 1 and 2. BloodAltar accepts a minimum tier up to tier - 1, so only stone and
 * blank_slate can be infused here. Helpers build altars, mark stacks, fetch the handler a hopper
 * sees from below and pull one item through it. switchedOff writes a config that disables the mod
 * and constructs MibeLio under it. It then deletes the file and constructs MibeLio again even if
 * the check throws, so later tests run enabled.
 */
package com.mibelio;

import static org.junit.jupiter.api.Assertions.*;

import com.mibelio.config.AltarControlConfig;
import com.mibelio.handler.AltarItemHandler;
import com.mibelio.util.InfusionMark;
import java.nio.file.*;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.fml.Start;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import org.junit.jupiter.api.*;
import wayoftime.bloodmagic.common.tile.*;

class MibeLioTest {
    @BeforeAll
    static void start() { Start.main(new String[0]); }

    static TileAltar altar(Level level, ItemStack stack) {
        TileAltar altar = new TileAltar(level, 2);
        altar.m_6836_(0, stack);
        return altar;
    }

    static ItemStack marked(String item) {
        ItemStack stack = new ItemStack(item);
        InfusionMark.mark(stack);
        return stack;
    }

    static IItemHandler hopper(TileInventory tile) { return tile.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null); }
    static ItemStack pull(TileInventory tile) { return hopper(tile).extractItem(0, 1, false); }

    static void switchedOff(Runnable run) throws Exception {
        Path config = Files.createDirectories(Path.of("config")).resolve("mibelio-common.toml");
        Files.writeString(config, "[altar]\nenabled = false");
        try {
            new MibeLio();
            run.run();
        } finally {
            Files.delete(config);
            new MibeLio();
        }
    }

    @Test
    void loadReadsTheConfigFileAndDefaultsToEnabled() throws Exception {
        switchedOff(() -> assertFalse(AltarControlConfig.ENABLED.get()));
        assertTrue(AltarControlConfig.ENABLED.get());
    }

    @Test
    void switchedOffEveryHookLeavesTheStockBehaviour() throws Exception {
        switchedOff(() -> {
            TileAltar altar = altar(new Level(), new ItemStack("stone"));
            assertEquals(InvWrapper.class, hopper(altar).getClass());
            // Stone has a tier-0 recipe, yet it comes back because the mod is off.
            assertEquals("stone", new AltarItemHandler(altar).extractItem(0, 1, true).item);
            altar.m_6836_(0, marked("blank_slate"));
            // Marked blank_slate still becomes reinforced_slate, a new stack without the mark.
            altar.tick();
            assertFalse(InfusionMark.isMarked(altar.m_8020_(0)));
            altar.m_6836_(0, marked("dirt"));
            assertTrue(InfusionMark.isMarked(altar.m_7407_(0, 1)));
        });
    }

    @Test
    void updateAltarMarksTheOutput() {
        TileAltar altar = altar(new Level(), new ItemStack("stone"));
        // Stone is replaced by a new blank_slate stack with no tag, so the mark has to be added
        // after updateAltar.
        altar.tick();
        assertTrue(InfusionMark.isMarked(altar.m_8020_(0)));
    }

    @Test
    void aMarkedStackIsNotInfusedAgain() {
        TileAltar altar = altar(new Level(), marked("blank_slate"));
        altar.tick();
        // Unmarked, this would become reinforced_slate, since its tier 1 fits.
        assertEquals("blank_slate", altar.m_8020_(0).item);
    }

    @Test
    void onlyASidedItemQueryOnAnAltarGetsTheOneFilteredHandler() {
        TileAltar altar = altar(new Level(), ItemStack.f_41583_);
        assertInstanceOf(AltarItemHandler.class, hopper(altar));
        assertSame(hopper(altar), hopper(altar));
        assertEquals(InvWrapper.class, altar.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null).getClass());
        assertFalse(altar.getCapability(new Capability<>(), Direction.DOWN).isPresent());
        assertEquals(InvWrapper.class, hopper(new TileInventory()).getClass());
        var held = altar.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN);
        // TileInventory.invalidateCaps is empty, yet the optional fetched before it must end up
        // invalidated.
        altar.invalidateCaps();
        assertFalse(held.isPresent());
    }

    @Test
    void extractionHoldsOnlyAnInputTheAltarCanInfuse() {
        TileAltar altar = altar(new Level(), new ItemStack("blank_slate"));
        // blank_slate needs tier 1, which this altar meets, so nothing comes out.
        assertTrue(pull(altar).m_41619_());
        // Marked, without a recipe, needing tier 2, and empty: each one passes through.
        for (ItemStack stack : new ItemStack[] {marked("blank_slate"), new ItemStack("dirt"), new ItemStack("reinforced_slate"), ItemStack.f_41583_}) {
            altar.m_6836_(0, stack);
            assertEquals(stack.item, pull(altar).item);
        }
        // With no level even stone, which has a recipe, is let out.
        assertEquals("stone", pull(altar(null, new ItemStack("stone"))).item);
    }

    @Test
    void aStackTakenOutLosesItsMark() {
        assertFalse(InfusionMark.isMarked(altar(new Level(), marked("dirt")).m_7407_(0, 1)));
    }

    @Test
    void onlyATaggedStackIsMarkedAndClearingKeepsOtherKeys() {
        // A null item makes the stack empty, so the key alone must not count.
        ItemStack empty = new ItemStack(null);
        empty.m_41784_().m_128379_("mibelio:infused", true);
        assertFalse(InfusionMark.isMarked(empty));
        assertFalse(InfusionMark.isMarked(new ItemStack("stone")));
        ItemStack stack = marked("stone");
        InfusionMark.clear(stack);
        // Clearing the only key drops the whole tag.
        assertNull(stack.m_41783_());
        stack = marked("stone");
        stack.m_41784_().m_128379_("other", true);
        InfusionMark.clear(stack);
        assertFalse(InfusionMark.isMarked(stack));
        assertTrue(stack.m_41783_().m_128471_("other"));
    }
}
