// The Android step of the build (run by exec-maven-plugin at generate-sources):
// unpacks the classes of each AAR onto the class paths, copies their resources in a form that aapt 1 reads,
// runs aapt once to make R for the app's packages and the libraries', and writes Robolectric's test config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one pass in main, which sets the static base and target paths first; every step writes
 * under target. The aapt call comes only after the AAR loop has gathered the resource directories,
 * the library packages and the R references it needs. Main AARs give classes, resources and
 * assets; test AARs give classes only. Each unpacked class is scanned for R references, and a
 * class built against the support library has its constant pool rewritten. A failed check or aapt
 * run ends the JVM with status 2 instead of throwing.
 */
public class AndroidRes {
    static final String APP_PACKAGE = "com.lanrorex.bubble";
    static final String[] APP_EXTRA = {"com.lanrorex.bubble.core", "com.lanrorex.bizlib", "com.lanrorex.bubble.user",
            "com.lanrorex.bubble.host", "skin.support", "com.wang.avi", "com.lzy.widget", "com.sunfusheng.marqueeview"};

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        String aapt = System.getProperty("android.aapt", "aapt");
        Path framework = Paths.get(System.getProperty("android.framework",
                "/usr/share/android-framework-res/framework-res.apk"));
        // Fails with an install hint when aapt cannot be started at all.
        if (!canRun(aapt)) fail("aapt not found. The build needs Debian's aapt and framework-res: "
                + "install them with: apt-get install -y aapt android-framework-res");
        if (!Files.isRegularFile(framework)) fail(framework + " not found: apt-get install -y android-framework-res");

        List<Path> mainAars = readList(target.resolve("android/aars-main.txt"));
        List<Path> testAars = readList(target.resolve("android/aars-test.txt"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("android");
        // Clears the previous run's unpacked resources, ids and assets, so an AAR dropped from the
        // lists leaves nothing behind. Classes written to the class directories are not cleared
        // here.
        deleteTree(work.resolve("aar"));
        deleteTree(work.resolve("ids"));
        deleteTree(work.resolve("assets"));

        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        Set<String> rRefs = new HashSet<>();
        // The counter gives each AAR's resource directory a unique, ordered prefix.
        int n = 0;
        for (Path aar : mainAars) {
            n++;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, classes, rRefs);
                String pkg = manifestPackage(zip);
                // For example, the third AAR, foo.aar, gives aar/003-foo/res. Every ".aar" in the
                // file name is removed, not only the suffix.
                Path res = work.resolve(String.format("aar/%03d-%s/res", n, aar.getFileName().toString().replace(".aar", "")));
                // A library is passed to aapt with -S, and its package is named for R, only when
                // at least one resource file was copied from it.
                if (copyRes(zip, res)) {
                    resDirs.add(res);
                    if (pkg != null) libPackages.add(pkg);
                }
                copyAssets(zip, work.resolve("assets"));
            }
        }
        for (Path aar : testAars) {
            // Test AARs add classes only. Their R references go into a throwaway set, so they
            // never keep a library package below.
            try (ZipFile zip = new ZipFile(aar.toFile())) { unpackClasses(zip, testClasses, new HashSet<>()); }
        }
        // Keep only library packages whose R some class refers to.
        String libR = System.getProperty("android.libR", "used");
        // With -Dandroid.libR=all every library package keeps its R. Otherwise a package stays
        // only if a main class refers to it; for example, com.lzy.widget stays only if some class
        // names com/lzy/widget/R$….
        if (!"all".equals(libR)) libPackages.removeIf(p -> !rRefs.contains(p.replace('.', '/')));

        Path appRes = base.resolve("src/main/res");
        Path ids = work.resolve("ids/res/values/aapt_ids.xml");
        // A sorted set, so an id used by several files is declared once and the generated file
        // keeps a stable order.
        Set<String> idNames = new TreeSet<>();
        if (Files.isDirectory(appRes)) collectIds(appRes, idNames);
        for (Path r : resDirs) collectIds(r, idNames);
        Files.createDirectories(ids.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : idNames) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Declares every @+id name found in the app and library XML as an id item, so each one is
        // in the resource table that aapt builds R from.
        Files.writeString(ids, sb.append("</resources>\n").toString());

        Set<String> extra = new LinkedHashSet<>(Arrays.asList(APP_EXTRA));
        String more = System.getProperty("android.extraAppPackages", "");
        // The property is comma-separated and blank items are skipped; for example, "a.b, ,c.d"
        // adds a.b and c.d.
        for (String p : more.split(",")) if (!p.isBlank()) extra.add(p.trim());
        extra.addAll(libPackages);
        // Removed so the app package is not listed twice; the count printed at the end adds 1 back
        // for it.
        extra.remove(APP_PACKAGE);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path apk = work.resolve("resources.ap_");
        // -f overwrites earlier output, -m writes R under package folders in the -J directory,
        // --auto-add-overlay lets later -S directories add new resources, --no-crunch skips PNG
        // processing, and -I links against the framework resources.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", rOut.toString(), "-F", apk.toString()));
        // The order of -S matters: aapt takes the first match from left to right, so app resources
        // win over libraries, and earlier AARs win over later ones.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Gives work/ids/res, the resource root that holds values/aapt_ids.xml.
        cmd.add("-S"); cmd.add(ids.getParent().getParent().toString());
        Path appAssets = base.resolve("src/main/assets");
        // The app's assets are copied after the AARs' and replace any asset with the same path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, work.resolve("assets"));
        if (Files.isDirectory(work.resolve("assets"))) { cmd.add("-A"); cmd.add(work.resolve("assets").toString()); }
        // aapt writes an R class with the same ids for each package, joined by ':'.
        cmd.add("--extra-packages"); cmd.add(String.join(":", extra));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read before waitFor, so aapt cannot block on a full pipe while the build
        // waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            fail("aapt failed; its command is in " + work.resolve("aapt-command.txt"));
        }

        // Robolectric reads this file from the test class path to find the manifest, the assets,
        // the compiled resources and the package of R.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_merged_assets", work.resolve("assets").toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, null); }
        System.out.println("[android-res] " + mainAars.size() + " AARs, R for " + (extra.size() + 1) + " packages");
    }

    static boolean canRun(String exe) {
        // Only checks that "aapt version" can start: a missing executable throws IOException,
        // which gives false.
        try { return new ProcessBuilder(exe, "version").redirectErrorStream(true).start().waitFor() >= 0; }
        catch (IOException e) { return false; } catch (InterruptedException e) { return false; }
    }

    static void fail(String msg) {
        System.err.println("[android-res] ERROR: " + msg);
        System.exit(2);
    }

    /**
     * The file lists paths joined by the platform path separator (':' on Linux). A missing or
     * blank file gives no AARs.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackClasses(ZipFile aar, Path dest, Set<String> rRefs) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                    ZipEntry c;
                    while ((c = jar.getNextEntry()) != null) {
                        // META-INF entries are left out. An entry whose normalized path leaves
                        // dest, for example through "..", is skipped, so nothing is written
                        // outside it.
                        if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                        Path out = dest.resolve(c.getName()).normalize();
                        if (!out.startsWith(dest)) continue;
                        byte[] bytes = jar.readAllBytes();
                        if (c.getName().endsWith(".class")) {
                            // The scan runs on the bytes as read, before jetify rewrites them.
                            // Classes under android/support/ keep their names. A class with the
                            // same path from a later jar overwrites the earlier one, since
                            // Files.write truncates.
                            scanR(bytes, rRefs);
                            if (!c.getName().startsWith("android/support/")) bytes = jetify(bytes);
                        }
                        Files.createDirectories(out.getParent());
                        Files.write(out, bytes);
                    }
                }
            }
        }
    }

    /**
     * Captures the package path before an R inner class; for example, "com/wang/avi/R$styleable"
     * gives "com/wang/avi".
     */
    static final Pattern R_REF = Pattern.compile("([a-zA-Z0-9_/]+)/R\\$");

    static void scanR(byte[] bytes, Set<String> rRefs) {
        // ISO-8859-1 maps each byte to one char, so a search through the constant-pool text never
        // fails on bytes that are not valid UTF-8.
        String s = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!s.contains("/R$")) return;
        Matcher m = R_REF.matcher(s);
        while (m.find()) rRefs.add(m.group(1));
    }

    // Libraries still built against the support library (SmartRefreshLayout) are pointed at androidx, as jetifier does.
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /**
     * Rewrites only the constant pool. The rest of the class refers to the pool by index, so it is
     * copied unchanged; the entries are kept in number and order, and only the UTF-8 strings
     * change length.
     */
    static byte[] jetify(byte[] bytes) throws IOException {
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) return bytes;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // The first int is the magic number and the second holds the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count-1. Long (5) and double (6) entries take two slots,
        // hence the extra i++.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    String text = new String(utf, StandardCharsets.ISO_8859_1);
                    // JETIFY is applied in order, so ViewPager is mapped before the general
                    // android/support/v4/view/ prefix can send it to androidx/core/view. Names
                    // inside descriptors such as "Landroid/support/v4/view/ViewPager;" are
                    // replaced too.
                    for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                    utf = text.getBytes(StandardCharsets.ISO_8859_1);
                    // Length-prefixed, so a renamed string keeps the entry readable. ISO-8859-1
                    // turns the chars back into exactly the original bytes.
                    out.writeShort(utf.length);
                    out.write(utf);
                    continue;
                case 5: case 6: size = 8; i++; break;
                // Integer, float, the field, method and interface-method refs, name-and-type,
                // dynamic and invoke-dynamic entries each take 4 bytes; a method handle takes 3;
                // class, string, method type, module and package take 2.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    /**
     * Reads the AAR's manifest as text and takes the first package="…" attribute. It gives null
     * when there is none; the AAR's resources are still used, but no R is named for it.
     */
    static String manifestPackage(ZipFile aar) throws IOException {
        ZipEntry e = aar.getEntry("AndroidManifest.xml");
        if (e == null) return null;
        String s = new String(aar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");

    /**
     * Copies only files exactly one folder deep under res/, such as res/layout/a.xml.
     */
    static boolean copyRes(ZipFile aar, Path dest) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            if (!name.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = name.split("/");
            if (parts.length != 3) continue;
            Matcher v = HIGH_API.matcher(parts[1]);
            // Qualifier folders for API 30 and up are left out; for example, values-v31 is skipped
            // and values-v21 is kept.
            if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path out = dest.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(out.getParent());
            byte[] bytes = aar.getInputStream(e).readAllBytes();
            // Only .xml files are rewritten. Images and other binaries are copied byte for byte.
            if (parts[2].endsWith(".xml")) bytes = rewrite(parts[1], new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            Files.write(out, bytes);
            any = true;
        }
        return any;
    }

    static void copyAssets(ZipFile aar, Path dest) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            if (!e.getName().startsWith("assets/") || e.isDirectory()) continue;
            // substring(7) strips "assets/". All AARs share one folder, so a later AAR's file
            // replaces an earlier one with the same path.
            Path out = dest.resolve(e.getName().substring(7)).normalize();
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.write(out, aar.getInputStream(e).readAllBytes());
        }
    }

    // What aapt 1 can't read in AGP-era resources, rewritten to a form it reads.
    static String rewrite(String dir, String xml) {
        if (dir.startsWith("values")) {
            // Turns <id name="x"/> and an empty <id name="x"></id> into <item type="id"
            // name="x"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A framework attribute (android:…) that is redeclared loses its format, in either
            // attribute order.
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            // The android:lStar declaration becomes a local attribute, android_lStar, and in color
            // folders the lStar attribute is read from the app namespace instead.
            xml = xml.replace("<attr name=\"android:lStar\"", "<attr name=\"android_lStar\"");
            // A percentage dimen such as <dimen name="w">50%</dimen> becomes an item of type dimen
            // with the fraction format.
            xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        }
        if (dir.startsWith("color")) xml = xml.replace("android:lStar=", "app:lStar=");
        return xml;
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1).replace('.', '_'));
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Resolving through the string lets from and to be on different file systems.
                // REPLACE_EXISTING lets app assets replace library ones.
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent folder, so every folder is
            // already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
