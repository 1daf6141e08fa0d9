// Host stand-in: the console of the start. One host action a line from stdin:
//   join NAME | leave NAME | NAME: /command args | NAME: text | tick N | sleep MS
//   move NAME x y z [dim] | spawn NAME [x y z] | attack A B AMOUNT
//   key BINDING [down|up] | click X Y | type TEXT | scroll N | screen FILE.png | quit
// Usage: Console [runDir] [modClass]
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Console {
    private static final Pattern SAY = Pattern.compile("^([A-Za-z0-9_]{1,16}):\\s?(.*)$");

    private Console() {}

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        java.util.logging.Logger.getLogger("io.netty").setLevel(java.util.logging.Level.WARNING);
        File run = new File(args.length > 0 ? args[0] : "run");
        String mod = args.length > 1 ? args[1] : "com.ixvitor.nationclans.NationClans";
        Host host = new Host(run, mod);
        System.out.println("[host] mod loaded; run folder " + run.getAbsolutePath());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        boolean quit = false;
        while (!quit && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("$ " + line);
            try {
                quit = exec(host, line);
            } catch (Exception e) {
                System.out.println("[host] error: " + e);
            }
        }
        if (!quit) host.quit();
        System.out.println("[host] stopped");
    }

    static boolean exec(Host host, String line) throws Exception {
        Matcher m = SAY.matcher(line);
        if (m.matches()) {
            host.chat(m.group(1), m.group(2));
            return false;
        }
        String[] words = line.split("\\s+");
        String cmd = words[0].toLowerCase();
        if (cmd.equals("join")) host.join(words[1]);
        else if (cmd.equals("leave")) host.leave(words[1]);
        else if (cmd.equals("tick")) host.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
        else if (cmd.equals("sleep")) Thread.sleep(Long.parseLong(words[1]));
        else if (cmd.equals("move")) host.move(words[1], d(words[2]), d(words[3]), d(words[4]), words.length > 5 ? Integer.valueOf(words[5]) : null);
        else if (cmd.equals("spawn")) host.spawn(words[1], words.length > 4 ? d(words[2]) : null, words.length > 4 ? d(words[3]) : null, words.length > 4 ? d(words[4]) : null);
        else if (cmd.equals("attack")) host.attack(words[1], words[2], Float.parseFloat(words[3]));
        else if (cmd.equals("key")) host.key(words[1], words.length > 2 ? Boolean.valueOf(words[2].equals("down")) : null);
        else if (cmd.equals("click")) host.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        else if (cmd.equals("type")) host.type(line.substring(line.indexOf(' ') + 1));
        else if (cmd.equals("scroll")) host.scroll(Integer.parseInt(words[1]));
        else if (cmd.equals("screen")) {
            List<String> texts = host.screen(new File(words[1]));
            String vertices = texts.remove(texts.size() - 1);
            System.out.println("[screen] " + words[1] + " saved; world vertices: " + vertices);
            for (String t : texts) if (!t.trim().isEmpty()) System.out.println("[screen]   " + t);
        } else if (cmd.equals("quit")) {
            host.quit();
            return true;
        } else System.out.println("[host] unknown action: " + words[0]);
        return false;
    }

    private static double d(String s) { return Double.parseDouble(s); }
}
