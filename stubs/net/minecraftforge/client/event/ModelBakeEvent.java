// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

// Handlers read and replace baked models in the live registry.
public class ModelBakeEvent extends Event {
	private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

	public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry) {
		this.modelRegistry = modelRegistry;
	}

	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry() {
		return modelRegistry;
	}
}
