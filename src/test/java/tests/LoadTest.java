/*
 * Checks what loading the mod registered, read from the text Game.describe returns: items with
 * inventory models, the block order, the tile, recipe counts, the network message, and the colour
 * and event handlers. It also rebinds a block model through ClientProxy and crafts each recipe
 * through Game.craft, comparing output item and count.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import main.ExtendedRedstone;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import proxy.ClientProxy;
import start.Game;

class LoadTest extends GameTest {

    @Test
    void loadingRegistersEverything() {
        String registered = Game.describe();
        for (String item : new String[] {"greenstone_torch", "greenstone_block", "greenstone_dust", "greenstone_repeater", "greenstone_comparator",
                "bluestone_torch", "bluestone_block", "bluestone_dust", "bluestone_repeater", "bluestone_comparator",
                "bluestone_torch_ex", "greenstone_torch_ex", "torch_ex", "mixed_repeater", "redstoneX_dust", "multicolor_block", "redstone_transmitter"}) {
            // (?s) lets .* cross lines while [^\n]* keeps the match on the items line. [],] needs
            // a comma or bracket right after the name, so greenstone_torch is not satisfied by
            // greenstone_torch_ex alone.
            assertTrue(registered.matches("(?s).*items: [^\n]*extendedredstone:" + item + "[],].*"), item);
            // Each item must also have an inventory model entry.
            assertTrue(registered.contains("extendedredstone:" + item + "#inventory"), item);
        }
        // The block list is matched whole, so the order of registration matters.
        assertTrue(registered.contains("blocks: [extendedredstone:multicolor_block, extendedredstone:mixstone_block, extendedredstone:mixed_wire, extendedredstone:redstone_transmitter, "
                + "extendedredstone:mixed_torch, extendedredstone:mixed_torch_ex, extendedredstone:mixed_repeater, extendedredstone:mixed_comparator]"), registered);
        assertTrue(registered.contains("tile entities: [tileentityPower]"));
        assertTrue(registered.contains("recipes: 3 shapeless, 9 shaped"));
        assertTrue(registered.contains("message: ExtendedRedstone packets.UpdateTilePackage 0 CLIENT"));
        assertTrue(registered.contains("colour handlers: [extendedredstone:mixed_wire, extendedredstone:mixed_torch, extendedredstone:mixed_repeater, "
                + "extendedredstone:mixed_comparator, extendedredstone:multicolor_block, extendedredstone:mixstone_block]"));
        assertTrue(registered.contains("event handlers: utiles.Events"));
    }

    @Test
    void registerBlockModelBindsTheBlocksItemButSkipsMixedGate() {
        Item multicolor = Item.func_150898_a(ExtendedRedstone.multicolorBlock);
        java.util.Map<Item, ?> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
        // Removing the binding first makes the assertion prove that registerBlockModel adds it
        // back.
        models.remove(multicolor);
        ClientProxy.registerBlockModel(ExtendedRedstone.multicolorBlock);
        assertEquals("extendedredstone:multicolor_block#inventory", String.valueOf(models.get(multicolor)));
        // the mixed torch has no item, so binding one would fail
        ClientProxy.registerBlockModel(ExtendedRedstone.mixed_torch);
    }

    @Test
    void eachRecipeCraftsItsOutput() {
        // g and b are the two dusts; s is field_151055_y and q is field_151128_bU, kept short so
        // the grids stay readable.
        Item g = ExtendedRedstone.greenstone_dust, b = ExtendedRedstone.bluestone_dust, s = Items.field_151055_y, q = Items.field_151128_bU;
        Item gt = ExtendedRedstone.greenstone_torch, bt = ExtendedRedstone.bluestone_torch;
        Item stone = Item.func_150898_a(Blocks.field_150348_b), cobble = Item.func_150898_a(Blocks.field_150347_e);
        Item glass = Item.func_150898_a(Blocks.field_150359_w), redstoneBlock = Item.func_150898_a(Blocks.field_150451_bX);
        // Each grid lists nine slots in order, with null for an empty one; the count is the
        // crafted stack size.
        assertCrafts(ExtendedRedstone.greenstone_torch, 1, null, null, null, null, null, g, null, null, s);
        assertCrafts(ExtendedRedstone.bluestone_torch, 1, null, null, b, null, null, s, null, null, null);
        assertCrafts(ExtendedRedstone.greenstone_repeater, 1, null, null, null, gt, g, gt, stone, stone, stone);
        assertCrafts(ExtendedRedstone.bluestone_repeater, 1, null, null, null, bt, b, bt, stone, stone, stone);
        assertCrafts(ExtendedRedstone.greenstone_comparator, 1, null, gt, null, gt, q, gt, stone, stone, stone);
        assertCrafts(ExtendedRedstone.bluestone_comparator, 1, null, bt, null, bt, q, bt, stone, stone, stone);
        assertCrafts(ExtendedRedstone.greenstone_block, 1, g, g, g, g, g, g, g, g, g);
        assertCrafts(ExtendedRedstone.bluestone_block, 1, b, b, b, b, b, b, b, b, b);
        // Both block-to-dust recipes give nine, with the block at different slots.
        assertCrafts(ExtendedRedstone.greenstone_dust, 9, null, null, null, null, ExtendedRedstone.greenstone_block, null, null, null, null);
        assertCrafts(ExtendedRedstone.bluestone_dust, 9, ExtendedRedstone.bluestone_block, null, null, null, null, null, null, null, null);
        assertCrafts(Item.func_150898_a(ExtendedRedstone.multicolorBlock), 1, glass, null, Items.field_151137_ax, null, g, null, b, null, null);
        assertCrafts(Item.func_150898_a(ExtendedRedstone.redstoneTransmitter), 1, cobble, cobble, cobble, cobble, null, cobble, cobble, redstoneBlock, cobble);
        // These two arrangements of g and s must give no result.
        assertNull(Game.craft(g, null, null, s, null, null, null, null, null));
        assertNull(Game.craft(null, null, null, null, g, null, null, s, s));
    }

    private static void assertCrafts(Item output, int count, Item... grid) {
        // Game.craft returns null when nothing matches, so a recipe that fails to match stops here
        // on the dereference.
        ItemStack crafted = Game.craft(grid);
        assertEquals(output, crafted.func_77973_b());
        assertEquals(count, crafted.field_77994_a);
    }
}
