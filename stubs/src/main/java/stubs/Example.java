// Example host: runs the stand-in world, browses, switches groups and prints what happens.
package stubs;

import static de.maxhenkel.voicechat.net.ClientServerNetManager.*;

import de.maxhenkel.voicechat.gui.EnterPasswordScreen;
import de.maxhenkel.voicechat.gui.group.*;
import de.maxhenkel.voicechat.gui.widgets.ImageButton;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.common.ClientGroup;
import de.maxhenkel.voicechat.voice.server.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.server.level.ServerPlayer;

public class Example {
    public static void main(String[] args) {
        start();
        JoinGroupList list = browse();
        System.out.println("Listed: " + names(list));
        click(list, "Friends");
        System.out.println("In: " + clientGroup() + "; server keeps: " + serverGroups());
        click(browse(), "Secret");
        ((EnterPasswordScreen) screen()).submit("wrong");
        System.out.println("Wrong password for Secret; in: " + clientGroup());
    }

    public static void start() {
        server = new ServerGroupManager();
        player = new ServerPlayer("Steve");
        group("Home", null, false, "Steve");
        group("Friends", null, false, "Alex");
        group("Secret", "1234", false, "Sam");
        group("Lobby", null, true, null);
        group("Old", null, false, null);
    }

    private static void group(String name, String password, boolean persistent, String member) {
        Group group = new Group(name, password, persistent);
        server.groups.put(group.getId(), group);
        if (member != null) {
            server.joinGroup(group, new ServerPlayer(member), password);
        }
    }

    public static Screen screen() {
        return Minecraft.getInstance().gui.screen;
    }

    public static ImageButton openGroupScreen() {
        ClientGroup own = ClientManager.getGroupManager().getGroup(ClientManager.groupId);
        Minecraft.getInstance().gui.setScreen(new GroupScreen(own));
        return (ImageButton) screen().widgets.get(0);
    }

    public static JoinGroupList browse() {
        openGroupScreen().onPress();
        return (JoinGroupList) screen().widgets.get(0);
    }

    public static List<String> names(JoinGroupList list) {
        return list.groups.stream().map(ClientGroup::getName).toList();
    }

    public static void click(JoinGroupList list, String name) {
        list.mouseClicked(new MouseButtonEvent(0, names(list).indexOf(name) * 20), false);
    }

    public static String clientGroup() {
        return server.groups.get(ClientManager.groupId).getName();
    }

    public static List<String> serverGroups() {
        return server.groups.values().stream().map(Group::getName).toList();
    }
}
