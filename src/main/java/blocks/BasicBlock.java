package blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A block whose name is both its unlocalized and its registry name.
 */
public class BasicBlock extends Block {

	public BasicBlock(String name, Material material) {
		super(material);
		this.func_149663_c(name);
		this.setRegistryName(name);
	}
}
