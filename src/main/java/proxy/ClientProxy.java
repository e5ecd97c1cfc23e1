/*
 * Client-side subclass of ServerProxy that binds inventory models to the mod's items.
 * registerClientStuff passes each item, and two blocks turned into items, to registerItemModel.
 * registerItemModel maps metadata 0 to a ModelResourceLocation built from the item's registry name
 * and the "inventory" variant. registerBlockModel does the same for a block unless its name, minus
 * its first five characters, is "mixedGate".
 */
package proxy;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ClientProxy extends ServerProxy{
	
	@Override
	public void registerClientStuff() {
		registerItemModel(ExtendedRedstone.greenstone_torch); 
		registerItemModel(ExtendedRedstone.greenstone_block);
		registerItemModel(ExtendedRedstone.greenstone_dust); 
		registerItemModel(ExtendedRedstone.greenstone_repeater);
		registerItemModel(ExtendedRedstone.greenstone_comparator);
		registerItemModel(ExtendedRedstone.bluestone_torch); 
		registerItemModel(ExtendedRedstone.bluestone_block); 
		registerItemModel(ExtendedRedstone.bluestone_dust); 
		registerItemModel(ExtendedRedstone.bluestone_repeater);
		registerItemModel(ExtendedRedstone.bluestone_comparator);
		registerItemModel(ExtendedRedstone.bluestone_torch_ex);
		registerItemModel(ExtendedRedstone.greenstone_torch_ex);
		registerItemModel(ExtendedRedstone.torch_ex);
		registerItemModel(ExtendedRedstone.mixed_repeater_item);
		registerItemModel(ExtendedRedstone.redstoneX_dust);
		// These two are blocks, so Item.func_150898_a turns them into items, and they get the same
		// meta-0 inventory model as the items above.
		registerItemModel(Item.func_150898_a(ExtendedRedstone.multicolorBlock));
		registerItemModel(Item.func_150898_a(ExtendedRedstone.redstoneTransmitter));
		
	}
	public static void registerItemModel(Item item)
    {
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
	
	public static void registerBlockModel(Block block)
    {
        // substring(5) drops the first five characters before the compare, so "tile.mixedGate"
        // would become "mixedGate" and that block gets no model here; a name shorter than five
        // characters throws StringIndexOutOfBoundsException.
        if(!(block.func_149739_a().substring(5).equals("mixedGate")))
        {
        	System.out.println(block.func_149739_a());
        	registerItemModel(Item.func_150898_a(block));
        }
    }

}
