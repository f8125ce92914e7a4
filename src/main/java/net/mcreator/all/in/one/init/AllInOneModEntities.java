/*
 * Declares the three entity types in a deferred registry, plus the mod-bus listeners that complete
 * them. Common setup runs the draugr and huldufolk init hooks, and attribute creation attaches
 * each type's attribute map. Renderer registration gives each type the same humanoid renderer with
 * its own texture. The RegistryObject fields resolve only after the registry event, so each
 * listener calls get() when its event fires.
 */
package net.mcreator.all.in.one.init;

import net.mcreator.all.in.one.AllInOneMod;
import net.mcreator.all.in.one.entity.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.*;

public class AllInOneModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, AllInOneMod.MODID);
	public static final RegistryObject<EntityType<DraugrEntity>> DRAUGR = register("draugr",
			EntityType.Builder.<DraugrEntity>m_20704_(DraugrEntity::new, MobCategory.MONSTER).setCustomClientFactory(DraugrEntity::new)
					.m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<HuldufolkEntity>> HULDUFOLK = register("huldufolk",
			EntityType.Builder.<HuldufolkEntity>m_20704_(HuldufolkEntity::new, MobCategory.CREATURE).setCustomClientFactory(HuldufolkEntity::new)
					.m_20699_(0.6f, 1.8f));
	/**
	 * The custom client factory builds the goblin from the spawn packet through its
	 * PlayMessages.SpawnEntity constructor, which matches the packet m_5654_ returns.
	 */
	public static final RegistryObject<EntityType<GoblinMercenaryEntity>> GOBLIN_MERCENARY = register("goblin_mercenary",
			EntityType.Builder.<GoblinMercenaryEntity>m_20704_(GoblinMercenaryEntity::new, MobCategory.CREATURE)
					.setCustomClientFactory(GoblinMercenaryEntity::new).m_20699_(0.6f, 1.2f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		// The builder is finished only inside the supplier, when the registry fires, using the
		// registry name as its id string.
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves the two init hooks out of the parallel setup phase and onto the main
		// thread.
		event.enqueueWork(() -> {
			DraugrEntity.init();
			HuldufolkEntity.init();
		});
	}

	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each registered type needs an entry here: the draugr's builder comes from m_34328_, and
		// the other two come from their own createAttributes.
		event.put(DRAUGR.get(), DraugrEntity.m_34328_().m_22265_());
		event.put(HULDUFOLK.get(), HuldufolkEntity.createAttributes().m_22265_());
		event.put(GOBLIN_MERCENARY.get(), GoblinMercenaryEntity.createAttributes().m_22265_());
	}

	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(AllInOneModEntities.DRAUGR.get(), humanoid("draugr"));
		event.registerEntityRenderer(AllInOneModEntities.HULDUFOLK.get(), humanoid("huldufolk"));
		event.registerEntityRenderer(AllInOneModEntities.GOBLIN_MERCENARY.get(), humanoid("goblin_mercenary"));
	}

	/** A humanoid renderer with the mob's own texture under textures/entities/. */
	private static <T extends Mob> EntityRendererProvider<T> humanoid(String name) {
		// For example, "goblin_mercenary" gives all_in_one:textures/entities/goblin_mercenary.png;
		// the location is built once per provider and captured by the override.
		ResourceLocation texture = new ResourceLocation("all_in_one", "textures/entities/" + name + ".png");
		// Each renderer bakes a HumanoidModel from the same vanilla layer, with a shadow size of
		// 0.5; only m_5478_ is overridden, and it returns the captured texture.
		return context -> new HumanoidMobRenderer<T, HumanoidModel<T>>(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f) {
			@Override
			public ResourceLocation m_5478_(T entity) {
				return texture;
			}
		};
	}
}
