/*
 * Forge mod entry class that holds each item and block of the mod as a static singleton and wires
 * them into the game across the lifecycle events. preInit registers the items, the blocks and two
 * ItemBlocks, the TileEntityPower type, a network channel with one client-bound message, and the
 * crafting recipes. init then asks the proxy for client setup, registers colour handlers and
 * subscribes an Events instance to the Forge event bus. The item classes look up mixed_torch,
 * mixed_repeater and mixed_wire through these static fields when placing blocks.
 */
package main;

import blocks.BasicBlock;
import blocks.BlockMixedComparator;
import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedRepeater;
import blocks.BlockMixedTorch;
import blocks.BlockMixedWireMeta;
import blocks.BlockMulticolor;
import blocks.BlockRedstoneTransmitter;

import items.ItemBluestone;
import items.ItemBluestoneBlock;
import items.ItemBluestoneComparator;
import items.ItemBluestoneRepeater;
import items.ItemBluestoneTorch;
import items.ItemBluestoneTorchExtended;
import items.ItemGreenstone;
import items.ItemGreenstoneBlock;
import items.ItemGreenstoneComparator;
import items.ItemGreenstoneRepeater;
import items.ItemGreenstoneTorch;
import items.ItemGreenstoneTorchExtended;
import items.ItemMixedRepeater;
import items.ItemRedstoneX;
import items.ItemTorchExtended;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import packets.PacketHandler;
import packets.UpdateTilePackage;

import proxy.ServerProxy;

import tileentity.TileEntityPower;

import utiles.Events;
import utiles.ModColorHandler;

/**
 * acceptedMinecraftVersions limits loading to the range [1.9]. MODID is also used as the network
 * channel name in preInit.
 */
@Mod(modid = ExtendedRedstone.MODID, acceptedMinecraftVersions="[1.9]")
public class ExtendedRedstone {

    public static final String MODID = "ExtendedRedstone";
    public static final int Version = 0;

    public static final int GUI_Workbench_Extend = 0;
    public static final int GUI_Extended_Crafting = 1;

    @Mod.Instance
    public static ExtendedRedstone instance;

    /**
     * Forge injects proxy.ClientProxy on the client and proxy.ServerProxy on the server. Because
     * the field is typed ServerProxy, the client class must be assignable to it.
     */
    @SidedProxy(clientSide = "proxy.ClientProxy", serverSide = "proxy.ServerProxy")
    public static ServerProxy proxy;

    //Items
    public static ItemGreenstoneTorch greenstone_torch = new ItemGreenstoneTorch();
    /**
     * All items and blocks are built by static initializers when the class loads, before preInit
     * registers them. Each item constructor shown sets its own registry name.
     */
    public static ItemGreenstoneBlock greenstone_block = new ItemGreenstoneBlock();
    public static ItemGreenstone greenstone_dust = new ItemGreenstone();
    public static ItemGreenstoneRepeater greenstone_repeater = new ItemGreenstoneRepeater();
    public static ItemGreenstoneComparator greenstone_comparator = new ItemGreenstoneComparator();

    public static ItemBluestoneTorch bluestone_torch = new ItemBluestoneTorch();
    public static ItemBluestoneBlock bluestone_block = new ItemBluestoneBlock();
    public static ItemBluestone bluestone_dust = new ItemBluestone();
    public static ItemBluestoneRepeater bluestone_repeater = new ItemBluestoneRepeater();
    public static ItemBluestoneComparator bluestone_comparator = new ItemBluestoneComparator();

    public static ItemBluestoneTorchExtended bluestone_torch_ex = new ItemBluestoneTorchExtended();
    public static ItemGreenstoneTorchExtended greenstone_torch_ex = new ItemGreenstoneTorchExtended();
    public static ItemTorchExtended torch_ex = new ItemTorchExtended();
    public static ItemMixedRepeater mixed_repeater_item = new ItemMixedRepeater();
    public static ItemRedstoneX redstoneX_dust = new ItemRedstoneX();

    //Blocks
    public static BlockMulticolor multicolorBlock = new BlockMulticolor();
    public static BlockRedstoneTransmitter redstoneTransmitter = new BlockRedstoneTransmitter();
    /**
     * mixed_wire is registered as a block only, with no ItemBlock; redstoneX_dust is the item that
     * places it.
     */
    public static BlockMixedWireMeta mixed_wire = new BlockMixedWireMeta();
    /**
     * The casts are needed because setRegistryName and func_149647_a return a less specific type
     * than the field. This lets the registry name and creative tab be set in one initializer
     * expression.
     */
    public static BlockMixedCompressedPower mixed_block = (BlockMixedCompressedPower) new BlockMixedCompressedPower().setRegistryName("mixstone_block");
    public static BlockMixedTorch mixed_torch = (BlockMixedTorch) new BlockMixedTorch().setRegistryName("mixed_torch").func_149647_a(CreativeTabs.field_78028_d);
    /**
     * A second BlockMixedTorch instance under its own registry name. The extended torch items
     * shown place mixed_torch with TORCHTYP EXTENDED rather than this block.
     */
    public static BlockMixedTorch mixed_torch_ex = (BlockMixedTorch) new BlockMixedTorch().setRegistryName("mixed_torch_ex").func_149647_a(CreativeTabs.field_78028_d);
    /**
     * This is the block; mixed_repeater_item is the separate item whose registry name is also
     * "mixed_repeater". Blocks and items have separate registries, so the shared name does not
     * clash.
     */
    public static BlockMixedRepeater mixed_repeater = (BlockMixedRepeater) new BlockMixedRepeater().setRegistryName("mixed_repeater").func_149647_a(CreativeTabs.field_78028_d);
    public static BlockMixedComparator mixed_comparator = (BlockMixedComparator) new BlockMixedComparator().setRegistryName("mixed_comparator").func_149647_a(CreativeTabs.field_78028_d);

    // Network
    public static SimpleNetworkWrapper network;


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {

        //Register Item
        GameRegistry.register(greenstone_torch);
        GameRegistry.register(greenstone_block);
        GameRegistry.register(greenstone_dust);
        GameRegistry.register(greenstone_repeater);
        GameRegistry.register(greenstone_comparator);
        GameRegistry.register(bluestone_torch);
        GameRegistry.register(bluestone_block);
        GameRegistry.register(bluestone_dust);
        GameRegistry.register(bluestone_repeater);
        GameRegistry.register(bluestone_comparator);
        GameRegistry.register(bluestone_torch_ex);
        GameRegistry.register(greenstone_torch_ex);
        GameRegistry.register(torch_ex);
        GameRegistry.register(mixed_repeater_item);
        GameRegistry.register(redstoneX_dust);

        //Register Block
        registerBlock(multicolorBlock);
        GameRegistry.register(mixed_block);
        GameRegistry.register(mixed_wire);
        GameRegistry.register(redstoneTransmitter);
        // The ItemBlock copies the block's registry name so the block and its item share one id.
        GameRegistry.register(new ItemBlock(redstoneTransmitter).setRegistryName(redstoneTransmitter.getRegistryName()));
        GameRegistry.register(mixed_torch);
        GameRegistry.register(mixed_torch_ex);
        GameRegistry.register(mixed_repeater);
        GameRegistry.register(mixed_comparator);

        // Register TileEntity
        GameRegistry.registerTileEntity(TileEntityPower.class, "tileentityPower");

        //Register Packets
        network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // UpdateTilePackage uses discriminator 0 and is handled by PacketHandler on the CLIENT
        // side only. Any further message type needs its own discriminator.
        network.registerMessage(new PacketHandler(), UpdateTilePackage.class, 0, Side.CLIENT);


        ItemStack stackStick = new ItemStack(Items.field_151055_y);
        ItemStack stackRedstone = new ItemStack(Items.field_151137_ax);
        ItemStack stackStone = new ItemStack(Blocks.field_150348_b);
        ItemStack stackGlass = new ItemStack(Blocks.field_150359_w);
        ItemStack stackCobbleStone = new ItemStack(Blocks.field_150347_e);
        ItemStack stackQuartz = new ItemStack(Items.field_151128_bU);
        ItemStack stackRedstoneBlock = new ItemStack(Blocks.field_150451_bX);
        // The 9-count stacks are the outputs of the block-to-dust recipes; every other stack here
        // has the default size of one.
        ItemStack stackGreenstone9 = new ItemStack(greenstone_dust,9);
        ItemStack stackBluestone9 = new ItemStack(bluestone_dust,9);
        ItemStack stackGreenstone = new ItemStack(greenstone_dust);
        ItemStack stackBluestone = new ItemStack(bluestone_dust);
        ItemStack stackGreenstoneTorch = new ItemStack(greenstone_torch);
        ItemStack stackBluestoneTorch = new ItemStack(bluestone_torch);
        ItemStack stackGreenstoneRepeater = new ItemStack(greenstone_repeater);
        ItemStack stackBluestoneRepeater = new ItemStack(bluestone_repeater);
        ItemStack stackGreenstoneComparator = new ItemStack(greenstone_comparator);
        ItemStack stackBluestoneComparator = new ItemStack(bluestone_comparator);
        ItemStack stackGreenstoneBlock = new ItemStack(greenstone_block);
        ItemStack stackBluestoneBlock = new ItemStack(bluestone_block);
        ItemStack stackRedstoneTransmitter = new ItemStack(redstoneTransmitter);
        ItemStack stackMulticolorBlock = new ItemStack(multicolorBlock);

        //Shapeless Recipe
        GameRegistry.addShapelessRecipe(stackGreenstone9, stackGreenstoneBlock);
        GameRegistry.addShapelessRecipe(stackBluestone9, stackBluestoneBlock);
        // One of each of the four listed stacks, in any slot order, makes one multicolorBlock.
        GameRegistry.addShapelessRecipe(stackMulticolorBlock, stackBluestone, stackGreenstone, stackRedstone, stackGlass);
        //normal Recipe
        GameRegistry.addRecipe(stackGreenstoneTorch, " g", " s", 'g', stackGreenstone, 's', stackStick);
        GameRegistry.addRecipe(stackBluestoneTorch, " b", " s", 'b', stackBluestone, 's', stackStick);
        // The blank top row is part of the three-row shape. Two greenstone torches flank one
        // greenstone dust above a row of three 's' stacks.
        GameRegistry.addRecipe(stackGreenstoneRepeater, "   ", "hgh", "sss", 'g', stackGreenstone, 'h', stackGreenstoneTorch, 's', stackStone);
        GameRegistry.addRecipe(stackBluestoneRepeater, "   ", "cbc", "sss", 'b', stackBluestone, 'c', stackBluestoneTorch, 's', stackStone);
        // Three greenstone torches surround the 'q' stack on three sides, above the same 's' row
        // used for the repeater.
        GameRegistry.addRecipe(stackGreenstoneComparator, " h ", "hqh", "sss", 'h', stackGreenstoneTorch, 'q', stackQuartz, 's', stackStone);
        GameRegistry.addRecipe(stackBluestoneComparator, " c ", "cqc", "sss", 'c', stackBluestoneTorch, 'q', stackQuartz, 's', stackStone);
        GameRegistry.addRecipe(stackGreenstoneBlock, "ggg", "ggg", "ggg", 'g', stackGreenstone);
        GameRegistry.addRecipe(stackBluestoneBlock, "bbb", "bbb", "bbb", 'b', stackBluestone);
        // A ring of 's' stacks with the centre left empty and the 'b' stack in the bottom middle.
        GameRegistry.addRecipe(stackRedstoneTransmitter, "sss", "s s", "sbs", 's', stackCobbleStone, 'b', stackRedstoneBlock);

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Render Colors
        proxy.registerClientStuff();
        ModColorHandler.registerColorHandlers();
        // Events
        MinecraftForge.EVENT_BUS.register(new Events());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {

    }


    /**
     * Registers a BasicBlock together with an ItemBlock that copies its registry name. The block's
     * registry name must already be set, because it is read here for the item.
     */
    public static void registerBlock(BasicBlock block)
    {
        GameRegistry.register(block);
        GameRegistry.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

}
