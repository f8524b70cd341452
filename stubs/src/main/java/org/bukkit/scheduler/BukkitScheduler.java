// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    /**
     * Returns no task handle, unlike Bukkit, so nothing scheduled can be cancelled.
     */
    public synchronized void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(currentTick + delay, task));
    }

    public void tick() {
        List<Runnable> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            tasks.removeIf(task -> task.getKey() <= currentTick && due.add(task.getValue()));
        }
        due.forEach(Runnable::run);
    }

    public synchronized boolean isIdle() {
        return tasks.isEmpty();
    }
}
