// Stand-in for Forge 47's InputEvent (not Forge's code): posted on the game bus after a key press.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {}
}
