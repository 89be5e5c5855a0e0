/*
 * Checks the coremod's bytecode changes end to end. Each test generates a minimal class under a
 * Minecraft class name with ASM and passes its bytes through the transformer that LoadingPluginLs
 * names. It then defines the result in a private class loader and calls the changed method by
 * reflection. The reach test also starts a Game, so the rewritten handler can read the player's
 * held weapon and the configured levels.
 */
package velvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.launchwrapper.IClassTransformer;

/** Transforms classes as launchwrapper does, through the transformers that the loading plugin names. */
public class CoremodTest {
    private IClassTransformer transformer;
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh loader; defining
     * the same class name twice in one loader would fail.
     */
    private final Loader loader = new Loader();

    /**
     * Exposes the protected defineClass. The parent is the test's own loader, so generated classes
     * can resolve game types such as World and EntityPlayer.
     */
    private static class Loader extends ClassLoader {
        Loader() {
            super(CoremodTest.class.getClassLoader());
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    @Before
    public void loadTransformer() throws Exception {
        String[] names = new LoadingPluginLs().getASMTransformerClass();
        assertEquals(1, names.length);
        transformer = (IClassTransformer)Class.forName(names[0]).getConstructor().newInstance();
    }

    /** A class with a no-arg constructor, the given fields ("name desc") and one method. */
    private static byte[] makeClass(String name, String method, String desc, Consumer<MethodVisitor> body, String... fields) {
        // COMPUTE_MAXS lets the visitMaxs(0, 0) calls act as placeholders. Frames are not
        // computed, and V1_6 (version 50) class files may omit them.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        String internal = name.replace('.', '/');
        cw.visit(Opcodes.V1_6, Opcodes.ACC_PUBLIC, internal, null, "java/lang/Object", null);
        for (String field : fields) {
            // Each spec is split on its single space into a name and a descriptor. Fields are
            // public so the tests can set and read them with getField.
            cw.visitField(Opcodes.ACC_PUBLIC, field.split(" ")[0], field.split(" ")[1], null, null).visitEnd();
        }
        // A public no-argument constructor is needed because load creates each class through
        // getConstructor().newInstance().
        MethodVisitor init = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        // A null method gives a class with only the constructor, as for the packet class in the
        // reach test.
        if (method != null) {
            MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, method, desc, null, null);
            body.accept(mv);
            mv.visitMaxs(0, 0);
        }
        cw.visitEnd();
        return cw.toByteArray();
    }

    private Object load(String name, String method, String desc, Consumer<MethodVisitor> body, String... fields) throws Exception {
        // The same name is passed as both the untransformed and the transformed name, and the
        // transformer's output, not the input, is defined.
        return loader.define(name, transformer.transform(name, name, makeClass(name, method, desc, body, fields))).getConstructor().newInstance();
    }

    @Test
    public void dispenserUpdateTickDoesNothing() throws Exception {
        // The generated body always throws, so the call below passes only if the transformer has
        // replaced it, even with nulls passed for World and Random.
        Object dispenser = load("net.minecraft.block.BlockDispenser", "updateTick", "(Lnet/minecraft/world/World;IIILjava/util/Random;)V", mv -> {
            mv.visitTypeInsn(Opcodes.NEW, "java/lang/IllegalStateException");
            mv.visitInsn(Opcodes.DUP);
            mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "()V", false);
            mv.visitInsn(Opcodes.ATHROW);
        });
        dispenser.getClass().getMethod("updateTick", net.minecraft.world.World.class, int.class, int.class, int.class, java.util.Random.class)
                .invoke(dispenser, null, 0, 0, 0, null);
    }

    @Test
    public void itemFrameInteractFirstReturnsFalse() throws Exception {
        // The generated method returns true; the test expects the transformed one to return false.
        Object frame = load("net.minecraft.entity.item.EntityItemFrame", "interactFirst", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", mv -> {
            mv.visitInsn(Opcodes.ICONST_1);
            mv.visitInsn(Opcodes.IRETURN);
        });
        assertFalse((Boolean)frame.getClass().getMethod("interactFirst", net.minecraft.entity.player.EntityPlayer.class).invoke(frame, (Object)null));
    }

    @Test
    public void otherClassesComeBackUnchanged() {
        byte[] bytes = makeClass("net.minecraft.block.BlockChest", "updateTick", "()V", mv -> mv.visitInsn(Opcodes.RETURN));
        // assertSame demands the very same array back, not an equal copy, for a class the
        // transformer does not target.
        assertSame(bytes, transformer.transform("net.minecraft.block.BlockChest", "net.minecraft.block.BlockChest", bytes));
    }

    @Test
    public void useEntityReachComesFromAsmHandlers() throws Exception {
        Game.start("{weapons:{" + Game.SWORD + ":{'1':{distance:{amount:2}}}}}", Side.SERVER);
        String packet = "net.minecraft.network.play.client.C02PacketUseEntity";
        // Defined first and left untransformed, so the handler's method descriptor can resolve
        // this type in the same loader.
        Class<?> packetClass = loader.define(packet, makeClass(packet, null, null, null));
        Object handler = load("net.minecraft.network.NetHandlerPlayServer", "processUseEntity", "(Lnet/minecraft/network/play/client/C02PacketUseEntity;)V", mv -> {
            // local 3 = this.target; near = 9.0; far = 36.0
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitFieldInsn(Opcodes.GETFIELD, "net/minecraft/network/NetHandlerPlayServer", "target", "Lnet/minecraft/entity/Entity;");
            mv.visitVarInsn(Opcodes.ASTORE, 3);
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitLdcInsn(9.0);
            mv.visitFieldInsn(Opcodes.PUTFIELD, "net/minecraft/network/NetHandlerPlayServer", "near", "D");
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitLdcInsn(36.0);
            mv.visitFieldInsn(Opcodes.PUTFIELD, "net/minecraft/network/NetHandlerPlayServer", "far", "D");
            mv.visitInsn(Opcodes.RETURN);
        }, "playerEntity Lnet/minecraft/entity/player/EntityPlayerMP;", "target Lnet/minecraft/entity/Entity;", "near D", "far D");
        // Player and target stand at the same height, 3 blocks apart along x, with the level 1
        // sword in hotbar slot 0.
        Game.player.setPosition(0.5, 64, 0.5);
        Game.player.field_71071_by.mainInventory[0] = Game.stack(Items.diamond_sword, 0, 1);
        Entity target = new Entity(Game.world).setPosition(3.5, 64, 0.5);
        Class<?> type = handler.getClass();
        type.getField("playerEntity").set(handler, Game.player);
        type.getField("target").set(handler, target);
        // The packet argument is null, and the body never reads it. Both fields then hold 64.0
        // rather than the 9.0 and 36.0 the body stores.
        type.getMethod("processUseEntity", packetClass).invoke(handler, (Object)null);
        assertEquals(64.0, type.getField("near").getDouble(handler), 0);
        assertEquals(64.0, type.getField("far").getDouble(handler), 0);
        // Behind a wall the reach is 0.
        Block wall = new Block(Material.field_151573_f);
        // The two blocks at x 2, heights 64 and 65, stand between the player at x 0.5 and the
        // target at x 3.5.
        Game.world.setBlock(2, 64, 0, wall);
        Game.world.setBlock(2, 65, 0, wall);
        assertEquals(0.0, AsmHandlers.getDamageDistance(Game.player, target), 0);
    }
}
