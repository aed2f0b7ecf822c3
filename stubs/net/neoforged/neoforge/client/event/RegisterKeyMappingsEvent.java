// Stand-in for the loader's key mapping registration, keeping the mappings for the controls.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public final class RegisterKeyMappingsEvent extends Event {
    public final List<KeyMapping> mappings = new ArrayList<>();

    public void register(final KeyMapping mapping) {
        mappings.add(mapping);
    }
}
