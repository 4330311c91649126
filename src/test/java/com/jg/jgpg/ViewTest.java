/*
 * Checks the client view: aim and sprint progress follow held keys and set the model's pose, the
 * hammer blocks aiming mid-attack, and a held gun replaces the vanilla hand, shows its rounds and
 * has its models loaded.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.client.handler.handlers.ClientEventHandler;
import com.jg.jgpg.client.model.item.PrimitiveRevolverModModel;
import com.jg.jgpg.utils.Constants;
import com.jg.jgpg.utils.NBTUtils;
import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;

class ViewTest extends JobTest {

    float aim() {
        return ClientEventHandler.client.getAimHandler().getProgress(null);
    }

    @Test
    void aimAndSprintFollowTheKeys() {
        run("give jgpg:primitive_revolver", "hold use", "tick 40");
        // After 40 ticks held, aiming is fully in, at progress 1.
        assertEquals(1, aim(), 1e-4);
        assertEquals("AIMING", model().getPose(console.player).name());
        // Aiming lowers the console's mouse sensitivity to 0.25.
        assertEquals(0.25, console.sensitivity, 1e-4);
        run("release use", "tick 40");
        assertEquals(0, aim(), 1e-4);
        run("hold sprint", "tick 40");
        assertEquals(1, ClientEventHandler.client.getSprintHandler().getProgress(null), 1e-4);
        assertEquals("RUNNING", model().getPose(console.player).name());
    }

    @Test
    void hammerRefusesToAimWhileAttacking() {
        run("give jgpg:small_hammer", "press attack", "hold use", "tick 20");
        // The hammer's running attack keeps aim progress at 0 though use is held.
        assertEquals(0, aim(), 1e-4);
        run("release use", "tick 300");
    }

    @Test
    void weaponReplacesTheHandAndDrawsItsRounds() {
        run("give jgpg:primitive_revolver");
        NBTUtils.setBullets(held(), 2);
        run("tick");
        // The overlay shows the held gun's round count.
        assertEquals("Rounds: 2", console.overlay);
        assertTrue(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(),
                new MultiBufferSource.BufferSource(), 0, 0)).isCanceled());
        ModelManager models = Minecraft.getInstance().getModelManager();
        assertInstanceOf(PrimitiveRevolverModModel.class, Minecraft.getInstance().getItemRenderer().getItemModelShaper().getItemModel(held().getItem()));
        // The revolver's chamber model must load, not fall back to the missing model.
        assertNotSame(models.getMissingModel(), models.getModel(ModelResourceLocation.standalone(ResourceLocation.parse(Constants.PRVCHAMBER))));
    }
}
