/*
 * Stand-in for com.sonyericsson.idd.api.Idd, the phone's usage-data (IDD) service that
 * IddManager finds by reflection and hands each probe event to. There is no such service here:
 * this stand-in keeps (and prints) the events it is given, in order, so that a run or a test can read them back.
 */
package com.sonyericsson.idd.api;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Idd {
    private static final List<Object> sEvents = new ArrayList<>();

    private Idd() {
    }

    /** Takes one probe event (a protobuf lite message, or null). */
    public static void addEvent(Object event) {
        print(event);
        synchronized (sEvents) {
            sEvents.add(event);
            sEvents.notifyAll();
        }
    }

    /** Prints the event's type and its fields' values. */
    private static void print(Object event) {
        StringBuilder line = new StringBuilder("idd: ").append(event == null ? null : event.getClass().getSimpleName());
        for (Field field : event == null ? new Field[0] : event.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (name.endsWith("_") && !Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    line.append(' ').append(name, 0, name.length() - 1).append('=').append(field.get(event));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    line.append(' ').append(name).append("=?");
                }
            }
        }
        System.out.println(line);
    }

    /** The events received so far, oldest first. */
    public static List<Object> getEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }

    /** Waits up to timeoutMillis until at least count events have come in; returns them. */
    public static List<Object> awaitEvents(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (sEvents) {
            long left;
            while (sEvents.size() < count && (left = end - System.currentTimeMillis()) > 0) {
                sEvents.wait(left);
            }
            return new ArrayList<>(sEvents);
        }
    }

    /** Forgets the events received so far. */
    public static void clearEvents() {
        synchronized (sEvents) {
            sEvents.clear();
        }
    }
}
