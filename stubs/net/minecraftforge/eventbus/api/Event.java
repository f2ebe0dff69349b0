// Stand-in for Forge 47's Event (not Forge's code): an event of net.neoforged's bus, which dispatches it.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {}
