// Build step run by Maven (exec, generate-sources): makes the aars usable without the Android Gradle plugin.
// 1. unzips each aar's classes.jar and libs/*.jar into target/classes (test-only aars into target/test-classes);
// 2. copies each aar's res/ to target/res/<aar>, rewritten so that Debian's aapt (API 29) accepts it;
// 3. runs aapt: target/resources.ap_, the app's R.java and target/r-symbols/R.txt;
// 4. writes an R.java for each library package from its own R.txt, with aapt's final ids.
// Usage: java tools/AndroidPrep.java <target dir> <android-all jar>
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: main sets target before any other step reads it, and readFrameworkAttrs
 * fills frameworkAttrs before rewrite uses it.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path target;
    /**
     * Names of the android:attr entries in the API-29 framework; an android: attribute outside
     * this set is removed by rewrite.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        Path androidAll = Paths.get(args[1]);
        // An aar that appears only in aars/all and not in aars/main is treated as test-only.
        Path main = target.resolve("aars/main"), all = target.resolve("aars/all");
        Set<String> mainAars = list(main).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        readFrameworkAttrs();
        // Cleared on each run because the later copy of res files has no REPLACE_EXISTING and
        // would throw on files left by an earlier run.
        deleteTree(target.resolve("res"));
        List<String> resDirs = new ArrayList<>();
        // Sorted by package, so library R classes are written in a stable order; a later aar with
        // the same package replaces the earlier path.
        Map<String, Path> rTxts = new TreeMap<>();
        for (Path aar : list(all)) {
            // Drops ".aar", so "appcompat.aar" becomes the folder name "appcompat".
            String file = aar.getFileName().toString(), name = file.substring(0, file.length() - 4);
            boolean test = !mainAars.contains(file);
            Path classes = target.resolve(test ? "test-classes" : "classes");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (!test && n.startsWith("res/") && !e.isDirectory() && keepFolder(n)) {
                        Path out = target.resolve("res/" + name + "/" + n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out);
                    } else if (!test && n.equals("R.txt")) {
                        // The copied R.txt is filed under the package named in the aar's manifest.
                        String pkg = manifestPackage(zip);
                        Path out = target.resolve("r-txt/" + pkg + ".txt");
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                        rTxts.put(pkg, out);
                    }
                }
            }
            Path res = target.resolve("res/" + name);
            // An aar with no res entries, or whose res entries were all filtered out, adds no -S
            // folder.
            if (Files.isDirectory(res)) {
                rewrite(res);
                resDirs.add(res.toString());
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("r-symbols"));
        // With -m, aapt writes R.java into package folders under -J; with several -S folders the
        // first match wins, so the app's own res overrides the libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"));
        // Sorting keeps the precedence among library folders the same on every run.
        Collections.sort(resDirs);
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", target.resolve("r-symbols").toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Must follow aapt, which writes the r-symbols/R.txt that holds the final ids.
        writeLibraryRs(rTxts, gen, androidAll);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list; sorting makes the order stable.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes the paths beneath a folder before the folder itself, since a
            // parent sorts ahead of its children.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Manifests are skipped; any other entry that two jars share is overwritten by the
            // later jar.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream stops at the end of the current entry, so this copies just that one
            // file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String manifestPackage(ZipFile zip) throws IOException {
        String xml = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8");
        // Takes the first package attribute in the text of the manifest.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no package in " + zip.getName());
        return m.group(1);
    }

    // Folders qualified -vNN with NN > 29 only apply on API 30+; the API-29 framework cannot compile them.
    static boolean keepFolder(String entry) {
        // Tests only the folder name: for "res/values-v31/a.xml" it checks "values-v31/" and drops
        // the file, while "values-v21/" and "values/" are kept.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(entry.substring(4, entry.indexOf('/', 4) + 1));
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    static void readFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).start();
        // All output is read before waitFor, so a full pipe cannot stall aapt.
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes(), "UTF-8"));
        while (m.find()) frameworkAttrs.add(m.group(1));
        p.waitFor();
    }

    static String dropNewAttrs(String xml, Pattern pattern) {
        Matcher m = pattern.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    // The rewrites that aapt1 needs (each one was a real aapt error).
    static void rewrite(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are collected from every file first, since a @macro use may sit in a different
        // file from its definition.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            // A file counts as a values file by its folder name, so values-v21 and values-night
            // qualify as well.
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = s.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                // Macro definitions are removed here, and their uses are replaced by the loop
                // below.
                s = macro.matcher(s).replaceAll("");
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                // A dimen whose text ends in %, such as 50%, becomes an item in fraction format.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = dropNewAttrs(s, Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>"));
                s = dropNewAttrs(s, Pattern.compile("<item name=\"android:(\\w+)\">[^<]*</item>"));
            } else {
                // In layouts and other non-values XML, each @id/ reference becomes @+id/, so aapt
                // creates the id where it is first used.
                s = s.replace("\"@id/", "\"@+id/");
                s = dropNewAttrs(s, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""));
            }
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            // Only changed files are written back.
            if (!s.equals(o)) Files.writeString(x, s);
        }
    }

    // Library R classes from each aar's R.txt, with the final ids; styleables are rebuilt and sorted by id.
    static void writeLibraryRs(Map<String, Path> rTxts, Path gen, Path androidAll) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("r-symbols/R.txt"))) {
            // The limit of 4 keeps the value field whole, e.g. "int attr colorPrimary 0x7f030001"
            // gives key "attr/colorPrimary" and 2130903041.
            String[] f = line.split(" ", 4);
            // Styleable lines are skipped because their arrays are rebuilt below from attr ids.
            if (f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        // With a null parent, only the android-all jar is searched, so the constants come from its
        // android.R$attr.
        Class<?> androidAttr = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null).loadClass("android.R$attr");
        String appPackage = "com.zallenex.reddiamond";
        int missing = 0;
        for (Map.Entry<String, Path> lib : rTxts.entrySet()) {
            // The app's own R.java is written by aapt itself.
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            List<String> lines = Files.readAllLines(lib.getValue());
            for (int i = 0; i < lines.size(); i++) {
                String[] f = lines.get(i).split(" ", 4);
                if (f.length < 4) continue;
                StringBuilder out = types.computeIfAbsent(f[1], k -> new StringBuilder());
                if (f[0].equals("int[]")) {
                    List<String[]> children = new ArrayList<>();
                    // Consumes the "int styleable Name_child" lines that follow the array line, so
                    // the outer loop does not visit them again.
                    while (i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + f[2] + "_")) {
                        String child = lines.get(++i).split(" ")[2].substring(f[2].length() + 1);
                        int id = 0;
                        // An android_ child is a framework attr whose id is read by reflection; a
                        // name the jar lacks stays 0.
                        if (child.startsWith("android_")) {
                            try { id = androidAttr.getField(child.substring(8)).getInt(null); } catch (NoSuchFieldException e) { }
                        } else {
                            // A library attr gets aapt's final id, or 0 if aapt produced none.
                            id = ids.getOrDefault("attr/" + child, 0);
                        }
                        children.add(new String[]{child, Integer.toString(id)});
                    }
                    // Ascending order of the unsigned ids, which is the order
                    // obtainStyledAttributes expects; the index constants below follow this order,
                    // not the order in R.txt.
                    children.sort(Comparator.comparingLong(c -> Integer.toUnsignedLong(Integer.parseInt(c[1]))));
                    out.append("    public static final int[] ").append(f[2]).append(" = {")
                       .append(children.stream().map(c -> "0x" + Integer.toHexString(Integer.parseInt(c[1]))).collect(Collectors.joining(",")))
                       .append("};\n");
                    for (int k = 0; k < children.size(); k++)
                        out.append("    public static final int ").append(f[2]).append('_').append(children.get(k)[0]).append(" = ").append(k).append(";\n");
                } else if (!f[1].equals("styleable")) {
                    Integer id = ids.get(f[1] + "/" + f[2]);
                    // A symbol that aapt did not compile is counted and written as 0 rather than
                    // failing the build.
                    if (id == null) missing++;
                    out.append("    public static final int ").append(f[2]).append(" = 0x").append(Integer.toHexString(id == null ? 0 : id)).append(";\n");
                }
            }
            // One R class per library package, with one nested class for each resource type in
            // name order.
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            java.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
        System.out.println("AndroidPrep: " + rTxts.size() + " library R classes, " + missing + " library symbols without a compiled resource");
    }
}
