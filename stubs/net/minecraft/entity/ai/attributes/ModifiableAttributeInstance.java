// Stand-in for Minecraft 1.7.10 (not the game's code): the default value plus the amounts of the
// operation-0 modifiers; a modifier id may be applied once.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.id);
    }

    @Override
    public double func_111126_e() {
        // Operations 1 and 2 are ignored here; Minecraft applies them as multipliers.
        return attribute.func_111110_b() + modifiers.values().stream().filter(m -> m.operation == 0).mapToDouble(m -> m.amount).sum();
    }
}
