// Stand-in host: boots the mod as NeoForge would, makes a world with one player and plays it,
// one command a line: each tick delivers the packets, ticks the server and the client and draws one frame.
package host;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.client.handler.handlers.*;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.*;

public class Console {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer();
    private static final EntityType<Target> TARGET = new EntityType<>(Target::new, 0.6f, 1.95f);
    private static final String HELP = "commands: give <item> [n], select <slot>, mob, join, press <attack|reload|look|kickback>, "
            + "hold <use|sprint>, release <use|sprint>, tick [n], station, button <n>, status, quit";
    private static boolean booted;

    private final PrintStream out;
    private final Minecraft mc = Minecraft.getInstance();
    public Level serverLevel, clientLevel;
    public ServerPlayer serverPlayer, second;
    public LocalPlayer player;
    public String overlay = "";
    public double sensitivity;

    public Console(PrintStream out) {
        this.out = out;
        boot();
        NetworkRegistry.TO_SERVER.clear();
        NetworkRegistry.TO_CLIENT.clear();
        NetworkRegistry.TO_OTHERS.clear();
        // One inventory serves both players, so a change on either side shows on the other at
        // once; in Minecraft the client and the server each hold their own, kept in step by
        // packets.
        Inventory inventory = new Inventory();
        serverLevel = new Level(false);
        clientLevel = new Level(true);
        serverPlayer = new ServerPlayer(serverLevel, inventory);
        player = new LocalPlayer(clientLevel, inventory);
        player.setUUID(serverPlayer.getUUID());
        for (Entity p : List.of(serverPlayer, player)) p.setPos(0, 64, 0);
        serverLevel.addFreshEntity(serverPlayer);
        clientLevel.addFreshEntity(player);
        NetworkRegistry.serverPlayer = serverPlayer;
        NetworkRegistry.clientPlayer = player;
        mc.player = player;
        mc.level = clientLevel;
        mc.setScreen(null);
        mc.options.keyUse.setDown(false);
    }

    /** What NeoForge does at start: construct the mod, then fire the registration and setup events. */
    private static void boot() {
        if (booted) return;
        booted = true;
        Item air = Items.AIR;
        new PirateGuns(MOD_BUS, CONTAINER);
        List<ResourceKey<? extends Registry<?>>> registries = List.of(Registries.SOUND_EVENT, Registries.DATA_COMPONENT_TYPE,
                Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE, Registries.MENU, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        for (ResourceKey<? extends Registry<?>> key : registries) MOD_BUS.post(new RegisterEvent(key));
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        MOD_BUS.post(new RegisterKeyMappingsEvent());
        MOD_BUS.post(new RegisterMenuScreensEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        MOD_BUS.post(new FMLClientSetupEvent());
        // The model bake: every item's model and the additional ones, then the mods' changes to the result.
        Set<ModelResourceLocation> additional = new HashSet<>();
        MOD_BUS.post(new ModelEvent.RegisterAdditional(additional));
        Map<ModelResourceLocation, BakedModel> baked = new HashMap<>();
        // Each item gets a blank model with no geometry, where Minecraft bakes one from its model
        // resources.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) baked.put(ModelResourceLocation.inventory(id), new BakedModel() {});
        for (ModelResourceLocation id : additional) baked.put(id, new BakedModel() {});
        MOD_BUS.post(new ModelEvent.ModifyBakingResult(baked));
        Minecraft.getInstance().getModelManager().models.putAll(baked);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        Minecraft.getInstance().getEntityRenderDispatcher().bake(context);
        MOD_BUS.post(new EntityRenderersEvent.AddLayers(context));
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out);
        System.out.println("jgpg console ready; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "" -> {}
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
                if (item == null) throw new IllegalArgumentException("no item " + a[1]);
                player.getInventory().add(new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
            }
            case "select" -> player.getInventory().selected = Integer.parseInt(a[1]);
            case "mob" -> inFront(new Target(TARGET, serverLevel), 2.5);
            case "join" -> {
                second = new ServerPlayer(serverLevel, new Inventory());
                inFront(second, 4);
                NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(second, serverPlayer));
                NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(serverPlayer, second));
            }
            case "press" -> key(a[1]).click();
            case "hold", "release" -> {
                if (a[1].equals("sprint")) player.setSprinting(a[0].equals("hold"));
                else key(a[1]).setDown(a[0].equals("hold"));
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
            }
            case "station" -> {
                ((Block) Registry.of(Registries.BLOCK).get(PirateGuns.prefix("gun_crafting_station"))).defaultBlockState()
                        .useWithoutItem(serverLevel, serverPlayer, new BlockHitResult(new BlockPos(0, 64, 2)));
                tick(); // brings the menu to the client
            }
            case "button" -> {
                List<Button> buttons = mc.screen == null ? List.of() : mc.screen.renderables.stream()
                        .filter(Button.class::isInstance).map(Button.class::cast).toList();
                int n = Integer.parseInt(a[1]);
                if (n < 0 || n >= buttons.size()) throw new IllegalArgumentException("no button " + n + (mc.screen == null ? ": no menu is open" : ""));
                buttons.get(n).onPress();
                tick(); // brings the press to the server
            }
            case "status" -> status();
            default -> throw new IllegalArgumentException("unknown command '" + a[0] + "'; " + HELP);
        }
    }

    private KeyMapping key(String name) {
        int code = switch (name) {
            case "attack" -> -100;
            case "use" -> -99;
            case "reload" -> InputConstants.KEY_R;
            case "look" -> InputConstants.KEY_I;
            case "kickback" -> InputConstants.KEY_V;
            default -> throw new IllegalArgumentException("no key " + name);
        };
        return mc.options.keyMappings.stream().filter(k -> k.getKey() == code).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("key " + name + " is not registered"));
    }

    private void inFront(Entity entity, double distance) {
        Vec3 at = player.position().add(player.getLookAngle().scale(distance));
        entity.setPos(at.x, player.getY(), at.z);
        serverLevel.addFreshEntity(entity);
    }

    public void tick() {
        NetworkRegistry.deliver(NetworkRegistry.TO_SERVER);
        // The client's movement reaches the server.
        serverPlayer.setXRot(player.getXRot());
        serverPlayer.setYRot(player.getYRot());
        serverPlayer.setSprinting(player.isSprinting());
        serverLevel.tick();
        NetworkRegistry.deliver(NetworkRegistry.TO_CLIENT);
        player.tick();
        // Only the event is posted for each stored click; Minecraft goes on to attack or swing
        // unless a listener cancels it, and that step is not taken here.
        while (mc.options.keyAttack.consumeClick())
            NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(mc.options.keyAttack, InteractionHand.MAIN_HAND));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        frame();
    }

    /** One frame: the hands, the HUD, the players and the mouse turn. */
    private void frame() {
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (InteractionHand hand : InteractionHand.values())
            NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, buffers, 15728880, 0));
        if (!pose.clear()) throw new IllegalStateException("Pose stack not empty");
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.CROSSHAIR, graphics));
        overlay = String.join(" ", graphics.drawn);
        // Every client player is drawn, the local one included; Minecraft skips the camera's own
        // entity in first person.
        for (Entity e : clientLevel.getEntities())
            if (e instanceof AbstractClientPlayer p) mc.getEntityRenderDispatcher().getRenderer(p).render(p, 0, 0, pose, buffers, 15728880);
        sensitivity = NeoForge.EVENT_BUS.post(new CalculatePlayerTurnEvent(0.5)).getMouseSensitivity();
    }

    private void status() {
        PirateGunsClientHandler client = ClientEventHandler.client;
        ItemStack held = player.getMainHandItem();
        JgModel<?> model = client.getModel(held.getItem());
        Animation animation = model == null ? null : model.animator.getAnimation();
        out.println("held: " + held);
        out.println("animation: " + (animation == null ? "none" : animation.getName() + " at tick " + (int) model.animator.getTick()));
        out.printf("aim: %.2f  sprint: %.2f  pose: %s  sensitivity: %.2f%n", client.getAimHandler().getProgress(held.getItem()),
                client.getSprintHandler().getProgress(held.getItem()), model == null ? "none" : model.getPose(player).name(), sensitivity);
        out.println("overlay: " + overlay);
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < player.getInventory().getContainerSize(); i++)
            if (!player.getInventory().getItem(i).isEmpty()) slots.add(i + ": " + player.getInventory().getItem(i));
        out.println("inventory (slot " + player.getInventory().selected + " selected): " + String.join(", ", slots));
        for (Entity e : serverLevel.getEntities())
            if (e instanceof Target t) out.printf("mob: health %.2f%n", t.getHealth());
        if (mc.screen != null) out.println("screen: " + mc.screen.getTitle().getString() + ", buttons: " + mc.screen.renderables.stream()
                .map(b -> ((Button) b).getMessage().getString()).toList());
        if (second != null) out.println("sent to the second player: " + NetworkRegistry.TO_OTHERS);
    }

    /** The mob of the `mob` command: a target with 100 health. */
    public static class Target extends LivingEntity {
        public Target(EntityType<Target> type, Level level) {
            super(type, level);
            setHealth(100);
        }
    }
}
