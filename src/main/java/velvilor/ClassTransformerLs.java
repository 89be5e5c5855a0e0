/*
 * Rewrites three game classes as they load, using ASM. Each case streams the class through a
 * ClassReader into a ClassWriter and swaps in a MethodVisitor for one method, matched by name and
 * descriptor. The dispenser's updateTick becomes an immediate return. In
 * NetHandlerPlayServer.processUseEntity, the reach constants are replaced by a call to
 * AsmHandlers.getDamageDistance. EntityItemFrame.interactFirst returns false at once, and any
 * other class passes through unchanged.
 */
package velvilor;

import java.util.Objects;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ClassTransformerLs implements IClassTransformer {

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // When name and transformedName differ, each match below uses the short member names and
        // descriptors instead of the full ones.
        boolean obfuscated = !Objects.equals(name, transformedName);
        switch (transformedName) {
            case "net.minecraft.block.BlockDispenser":
                // Flag 0 tells ClassWriter to compute neither max stack sizes nor frames, so
                // inserted instructions must fit within the method's original limits.
                ClassWriter dispenserWriter = new ClassWriter(0);
                ClassReader dispenserReader = new ClassReader(basicClass);
                dispenserReader.accept(new ClassVisitor(Opcodes.ASM5, dispenserWriter) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                        // The descriptor is checked as well as the name, so other methods with the
                        // same short name are left alone.
                        if (name.equals(obfuscated ? "a" : "updateTick") && desc.equals(obfuscated ? "(Lahb;IIILjava/util/Random;)V" : "(Lnet/minecraft/world/World;IIILjava/util/Random;)V")) {
                            System.out.println("VisitMethod");
                            return new MethodVisitor(Opcodes.ASM5, cv.visitMethod(access, name, desc, signature, exceptions)) {
                                @Override
                                public void visitCode() {
                                    // RETURN is emitted before the original body, which is still
                                    // written but can never be reached, so the method does
                                    // nothing.
                                    mv.visitInsn(Opcodes.RETURN);
                                    super.visitCode();
                                }
                            };
                        } else return cv.visitMethod(access, name, desc, signature, exceptions);
                    }
                }, 0);
                return dispenserWriter.toByteArray();

            case "net.minecraft.network.NetHandlerPlayServer":
                ClassWriter netHandlerWriter = new ClassWriter(0);
                ClassReader netHandlerReader = new ClassReader(basicClass);
                netHandlerReader.accept(new ClassVisitor(Opcodes.ASM5, netHandlerWriter) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                        if (name.equals(obfuscated ? "a" : "processUseEntity") && desc.equals(obfuscated ? "(Lja;)V" : "(Lnet/minecraft/network/play/client/C02PacketUseEntity;)V")) {
                            return new MethodVisitor(Opcodes.ASM5, cv.visitMethod(access, name, desc, signature, exceptions)) {
                                @Override
                                public void visitLdcInsn(Object cst) {
                                    // Replace the vanilla squared reach constants with a call to AsmHandlers
                                    if (cst.equals(9.0) || cst.equals(36.0)) {
                                        // Each boxed Double 9.0 or 36.0 (3 squared and 6 squared)
                                        // is replaced. The code pushes this.playerEntity and local
                                        // slot 3, which must hold the target entity, and the
                                        // static call leaves a double exactly where the constant
                                        // was.
                                        mv.visitVarInsn(Opcodes.ALOAD, 0);
                                        mv.visitFieldInsn(Opcodes.GETFIELD, obfuscated ? "nh" : "net/minecraft/network/NetHandlerPlayServer", obfuscated ? "field_147369_b" : "playerEntity", obfuscated ? "Lmw;" : "Lnet/minecraft/entity/player/EntityPlayerMP;");
                                        mv.visitVarInsn(Opcodes.ALOAD, 3);
                                        // This descriptor must match
                                        // AsmHandlers.getDamageDistance(EntityPlayer, Entity)
                                        // returning double, or the call fails to link when the
                                        // method runs.
                                        mv.visitMethodInsn(Opcodes.INVOKESTATIC, "velvilor/AsmHandlers", "getDamageDistance",
                                                obfuscated ? "(Lyz;Lsa;)D" : "(Lnet/minecraft/entity/player/EntityPlayer;Lnet/minecraft/entity/Entity;)D", false);
                                    } else
                                        super.visitLdcInsn(cst);
                                }
                            };
                        } else return cv.visitMethod(access, name, desc, signature, exceptions);
                    }
                }, 0);
                return netHandlerWriter.toByteArray();
            case "net.minecraft.entity.item.EntityItemFrame":
                ClassWriter itemFrameWriter = new ClassWriter(0);
                ClassReader itemFrameReader = new ClassReader(basicClass);
                itemFrameReader.accept(new ClassVisitor(Opcodes.ASM5, itemFrameWriter) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                        if (name.equals(obfuscated ? "c" : "interactFirst") && desc.equals(obfuscated ? "(Lyz;)Z" : "(Lnet/minecraft/entity/player/EntityPlayer;)Z")) {

                            return new MethodVisitor(Opcodes.ASM5, cv.visitMethod(access, name, desc, signature, exceptions)) {
                                @Override
                                public void visitCode() {

                                    // Pushing 0 and returning before the original code makes
                                    // interactFirst report false without running its body.
                                    mv.visitInsn(Opcodes.ICONST_0);
                                    mv.visitInsn(Opcodes.IRETURN);
                                    super.visitCode();
                                }
                            };
                        } else return cv.visitMethod(access, name, desc, signature, exceptions);
                    }
                }, 0);
                return itemFrameWriter.toByteArray();

        }
        // Classes not named above are returned byte for byte as received.
        return basicClass;
    }
}
