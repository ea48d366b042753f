/*
 * Maps each type-and-name pair in the app's R.txt to its value, then for every package=path
 * argument writes OUT_DIR/<package dirs>/R.java, one nested class per resource type in sorted
 * order. Symbols the app lacks get 0, or { } for int[].
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Writes each library's R class with only the symbols its own R.txt names and the values the app's link gave them.
 * Usage: java RGen.java APP_R.txt OUT_DIR package=lib/R.txt ...
 */
public class RGen {
    public static void main(String[] args) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            // Limit 4 keeps an array value whole: int[] styleable View { 0x1, 0x2 } gives type,
            // kind, name and the value { 0x1, 0x2 }.
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        for (int i = 2; i < args.length; i++) {
            String pkg = args[i].substring(0, args[i].indexOf('='));
            Path txt = Paths.get(args[i].substring(args[i].indexOf('=') + 1));
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                // Skips lines under three fields and a repeated kind-and-name, so the first line
                // wins and no field is declared twice.
                if (p.length < 3 || !seen.add(p[1] + " " + p[2])) continue;
                String value = values.get(p[1] + " " + p[2]);
                boolean array = p[0].equals("int[]");
                if (value == null) value = array ? "{ }" : "0";
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(p[0]).append(' ').append(p[2])
                        .append(" = ").append(value).append(";\n");
            }
            // Package dots become folders: a.b goes under OUT_DIR/a/b.
            Path dir = Paths.get(args[1], pkg.split("\\."));
            Files.createDirectories(dir);
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
                out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            }
            Files.write(dir.resolve("R.java"), out.append("}\n").toString().getBytes());
        }
    }
}
