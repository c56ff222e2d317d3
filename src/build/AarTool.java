/*
 * Turns the AAR libraries Maven resolved into inputs a plain JDK build can compile and test
 * against: unpacked resource folders, extracted class files, generated R and BuildConfig sources,
 * a resource APK and a test properties file. main parses the key=value arguments into the shared
 * opt map, which every later step reads, and then runs the steps in a fixed order: readList,
 * jetify where asked, unpack, extractClasses per scope, runAapt (which ends with slimLibraryR),
 * writeBuildConfig and writeTestConfig. Each step keeps its own change check (.stamp files, a set
 * file with a marker, a SHA-256 fingerprint, or a content compare in writeIfChanged), so a rerun
 * with unchanged inputs rewrites nothing. extractClasses reads the .stamp that unpack writes, so
 * every AAR must be unpacked first.
 */
import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (JDK only; Jetifier called by reflection).
 * 1. reads the AARs Maven resolved (aar-list.txt) and unpacks each once into workDir/main|test/NAME,
 *    jetifying those named in jetify=, dropping res folders qualified above maxResApi and rewriting
 *    the aapt2-only constructs aapt v1 rejects;
 * 2. extracts classes.jar and libs/*.jar into classesDir (test scope: testClassesDir);
 * 3. runs aapt (app res first, then the libraries, then generated ids): R.java for the app and,
 *    via --extra-packages, every library package; the resource APK Robolectric loads;
 * 4. slims the library R classes to subclasses of the app's R; writes BuildConfig and test_config.
 * Arguments: key=value pairs (see pom.xml).
 */
public class AarTool {
    /**
     * Filled once by main and read by every step; a key that was not passed reads as null.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();

    /**
     * ga is group:artifact and is matched against the jetify list; name is
     * group.artifact-version[-classifier] and is used both as the file stem and as the unpack
     * folder name; test marks test scope.
     */
    record Aar(String ga, String name, File file, boolean test) { }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Only the first '=' splits, so "aarDir=/a=b" gives key aarDir and value "/a=b"; an
            // argument with no '=' gives -1 here, and substring then throws.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Path.of(opt.get("workDir"));
        Files.createDirectories(work);
        List<Aar> aars = readList();
        // A comma list of group:artifact keys; blanks are dropped, so an empty or missing jetify=
        // leaves the set empty.
        Set<String> jetify = Arrays.stream(opt.getOrDefault("jetify", "").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        // The default 0 turns off the -vN folder filter in fixRes.
        int maxApi = Integer.parseInt(opt.getOrDefault("maxResApi", "0"));

        Map<Aar, Path> unpacked = new LinkedHashMap<>();
        for (Aar aar : aars) {
            File src = aar.file;
            if (jetify.contains(aar.ga)) {
                File out = work.resolve("jetified").resolve(aar.name + ".aar").toFile();
                // Jetifies again only when there is no output yet or when the source AAR is newer
                // than it.
                if (!out.exists() || out.lastModified() < src.lastModified()) {
                    jetify(src, out);
                }
                src = out;
            }
            // Scopes unpack into separate trees, so the same name in main and test scope does not
            // collide.
            Path dest = work.resolve(aar.test ? "test" : "main").resolve(aar.name);
            unpack(src, dest, maxApi);
            unpacked.put(aar, dest);
        }
        // Each scope has its own set file, so a change in one scope does not empty the other
        // scope's class directory.
        extractClasses(unpacked, false, Path.of(opt.get("classesDir")), work.resolve("main-classes.set"));
        extractClasses(unpacked, true, Path.of(opt.get("testClassesDir")), work.resolve("test-classes.set"));

        // Only main-scope libraries are linked by aapt; test AARs contribute classes only.
        List<Path> libs = unpacked.entrySet().stream().filter(e -> !e.getKey().test)
                .map(Map.Entry::getValue).collect(Collectors.toList());
        runAapt(work, libs);
        writeBuildConfig();
        writeTestConfig();
    }

    /** Lines such as "   androidx.core:core:aar:1.6.0:compile" (an optional classifier before the version). */
    static List<Aar> readList() throws IOException {
        // Groups are 1 group, 2 artifact, 3 optional classifier, 4 version and 5 scope;
        // "g:a:aar:x:1.0:test" gives classifier x and version 1.0.
        Pattern p = Pattern.compile("^\\s*([^:\\s]+):([^:\\s]+):aar:(?:([^:\\s]+):)?([^:\\s]+):(compile|runtime|provided|system|test)\\b.*");
        File dir = new File(opt.get("aarDir"));
        List<Aar> out = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(opt.get("aarList")))) {
            Matcher m = p.matcher(line);
            // Lines that are not aar dependencies, such as headers or jar entries, are skipped.
            if (!m.matches()) {
                continue;
            }
            String g = m.group(1), a = m.group(2), c = m.group(3), v = m.group(4);
            String version = v, cls = c == null ? "" : "-" + c;
            // Expects the copied file to be named like androidx.core.core-1.6.0.aar, with
            // "-classifier" before ".aar" when a classifier is present.
            File f = new File(dir, g + "." + a + "-" + version + cls + ".aar");
            if (!f.isFile()) {
                throw new FileNotFoundException("AAR not copied: " + f);
            }
            // Only the test scope sets the flag; compile, runtime, provided and system all count
            // as main.
            out.add(new Aar(g + ":" + a, g + "." + a + "-" + version + cls, f, m.group(5).equals("test")));
        }
        return out;
    }

    static void jetify(File in, File out) throws Exception {
        System.out.println("[aar] jetify " + in.getName());
        Files.createDirectories(out.toPath().getParent());
        // The old output is removed first, so the isFile check at the end reflects this run only.
        Files.deleteIfExists(out.toPath());
        // Loaded by reflection, so the Jetifier classes must be on the runtime classpath, or
        // Class.forName throws.
        Class<?> parserClass = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        Object parser = parserClass.getField("INSTANCE").get(null);
        Object config = parserClass.getMethod("loadDefaultConfig").invoke(parser);
        Class<?> procClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = procClass.getField("Companion").get(null);
        // Picks the seven-parameter createProcessor3 by name and arity; if there is none, create
        // stays null and invoke throws.
        Method create = null;
        for (Method m : companion.getClass().getMethods()) {
            if (m.getName().equals("createProcessor3") && m.getParameterCount() == 7) {
                create = m;
            }
        }
        Object proc = create.invoke(companion, config, false, false, true, false, false, null);
        Class<?> mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Object fm = mapping.getConstructor(File.class, File.class).newInstance(in, out);
        procClass.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(proc, Set.of(fm), true, false);
        if (!out.isFile()) {
            throw new IOException("jetifier wrote nothing for " + in);
        }
    }

    /** Unzips when the AAR (or maxResApi) changed since the last time, then fixes its res/. */
    static void unpack(File aar, Path dest, int maxApi) throws IOException {
        Path stamp = dest.resolve(".stamp");
        // The stamp joins size, modification time and maxApi; for example, size 52341, time 1000
        // and maxApi 28 give "52341:1000:28".
        String want = aar.length() + ":" + aar.lastModified() + ":" + maxApi;
        if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(want)) {
            return;
        }
        // Unpacking starts from an empty folder, so files left from an earlier AAR or an earlier
        // res rewrite do not remain.
        deleteTree(dest);
        Files.createDirectories(dest);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dest, such as "../x", are skipped.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path res = dest.resolve("res");
        if (Files.isDirectory(res)) {
            fixRes(res, maxApi);
        }
        // The stamp is written last, so if unzipping or fixRes throws, the next run finds no match
        // and redoes the work.
        Files.writeString(stamp, want);
    }

    /**
     * Matches folder names ending in -vN; values-v31 gives 31.
     */
    static final Pattern QUALIFIED_API = Pattern.compile(".*-v(\\d+)$");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a dimen whose body is a bare number ending in % or %p, such as 50% or 10%p.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");

    /** aapt v1 rejects a few aapt2-era constructs: rewrite them in the unpacked copy. */
    static void fixRes(Path res, int maxApi) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                Matcher m = QUALIFIED_API.matcher(d.getFileName().toString());
                // With maxApi 28, drawable-v29 is deleted and values-v21 stays.
                if (maxApi > 0 && m.matches() && Integer.parseInt(m.group(1)) > maxApi) {
                    deleteTree(d);
                    continue;
                }
                // Only values folders hold the XML constructs that are rewritten below.
                if (!d.getFileName().toString().startsWith("values")) {
                    continue;
                }
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d, "*.xml")) {
                    for (Path f : files) {
                        String s = Files.readString(f);
                        // Turns both <id name="a"/> and <id name="a"></id> into <item type="id"
                        // name="a"/>.
                        String t = s.replaceAll("<id(\\s+name=\"[^\"]*\"\\s*)/>", "<item type=\"id\"$1/>")
                                .replaceAll("<id(\\s+name=\"[^\"]*\"\\s*)>\\s*</id>", "<item type=\"id\"$1/>");
                        Matcher am = ATTR_TAG.matcher(t);
                        StringBuilder sb = new StringBuilder();
                        while (am.find()) {
                            String tag = am.group();
                            // format is stripped only from attr tags that name an android:
                            // attribute; all other attr tags keep theirs.
                            if (tag.contains("name=\"android:")) {
                                tag = FORMAT.matcher(tag).replaceAll("");
                            }
                            // quoteReplacement stops a $ or \ inside the tag from being read as a
                            // group reference.
                            am.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        am.appendTail(sb);
                        // For example, <dimen name="w">50%</dimen> becomes <item name="w"
                        // type="dimen" format="fraction">50%</item>.
                        t = FRACTION_DIMEN.matcher(sb.toString())
                                .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                        // Writing only on change keeps the file's modification time, which feeds
                        // the aapt fingerprint.
                        if (!t.equals(s)) {
                            Files.writeString(f, t);
                        }
                    }
                }
            }
        }
    }

    /** Copies the classes of the AARs of one scope into dir; empties dir first when the AAR set changed. */
    static void extractClasses(Map<Aar, Path> unpacked, boolean test, Path dir, Path setFile) throws IOException {
        List<String> names = new ArrayList<>();
        List<Path> jars = new ArrayList<>();
        for (Map.Entry<Aar, Path> e : unpacked.entrySet()) {
            if (e.getKey().test != test) {
                continue;
            }
            // Each entry pairs the AAR name with its unpack stamp, so a changed AAR or maxApi
            // changes the set even when the name stays the same.
            names.add(e.getKey().name + ":" + Files.readString(e.getValue().resolve(".stamp")));
            Path cj = e.getValue().resolve("classes.jar");
            if (Files.isRegularFile(cj)) {
                jars.add(cj);
            }
            Path libs = e.getValue().resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // Jars are copied in list order with REPLACE_EXISTING, so a class in a later
                    // jar overwrites an earlier one with the same name.
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
        }
        // The set text also holds the target directory, so pointing classesDir elsewhere forces a
        // fresh extraction.
        String set = String.join("\n", names) + "\n" + dir.toAbsolutePath();
        Path marker = dir.resolve(".aar-classes");
        // The marker lives inside dir and the set file lives in workDir, so deleting dir alone
        // forces extraction again.
        if (Files.isRegularFile(setFile) && Files.readString(setFile).equals(set) && Files.isRegularFile(marker)) {
            return;
        }
        // On the first run there is no set file yet, so dir is kept and only added to.
        if (Files.isRegularFile(setFile)) {
            deleteTree(dir); // the AAR set changed: drop old library (and app) classes
        }
        Files.createDirectories(dir);
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Skips module descriptors, manifests and signature files, which many jars
                    // carry under the same path.
                    if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                            || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) {
                        continue;
                    }
                    Path p = dir.resolve(n).normalize();
                    if (!p.startsWith(dir)) {
                        continue;
                    }
                    Files.createDirectories(p.getParent());
                    Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The marker and the set file are written only after every jar is copied, so an
        // interrupted run is redone.
        Files.writeString(marker, "");
        Files.writeString(setFile, set);
        System.out.println("[aar] " + jars.size() + " jars extracted into " + dir);
    }

    /**
     * Captures the name in @+id/name; "@+id/button_ok" gives button_ok.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Takes the package attribute of the manifest element; [^>] also matches newlines, so the
     * attributes may span several lines.
     */
    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);

    static void runAapt(Path work, List<Path> libs) throws Exception {
        String app = opt.get("appPackage");
        List<Path> resDirs = new ArrayList<>();
        Path appRes = Path.of(opt.get("resDir"));
        if (hasFiles(appRes)) {
            resDirs.add(appRes);
        }
        Set<String> packages = new LinkedHashSet<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (hasFiles(res)) {
                resDirs.add(res);
                Matcher m = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                // A library in the app's own package is left out of extra packages, and a manifest
                // with no package attribute adds nothing.
                if (m.find() && !m.group(1).equals(app)) {
                    packages.add(m.group(1));
                }
            }
        }
        // every @+id name as a values entry, so "@id/x" before "@+id/x" in one file links
        TreeSet<String> ids = new TreeSet<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                // The cast lets the stream drive an enhanced for, so an IOException from
                // readString propagates without a lambda wrapper.
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = NEW_ID.matcher(Files.readString(f));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
        Path idsRes = work.resolve("ids/res");
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet keeps ids sorted and unique, so the generated file is stable and
        // writeIfChanged leaves it alone when the ids repeat.
        for (String id : ids) {
            x.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        writeIfChanged(idsRes.resolve("values/aapt_ids.xml"), x.append("</resources>\n").toString());
        // The generated ids folder is always the last -S entry.
        resDirs.add(idsRes);

        Path gen = Path.of(opt.get("genDir"));
        Path apk = Path.of(opt.get("resourceApk"));
        Path manifest = Path.of(opt.get("manifest"));
        // -m places R.java under package folders inside the -J directory, which is where appR is
        // looked for later.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString()));
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Path assets = Path.of(opt.get("assetsDir"));
        if (hasFiles(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-I", opt.get("frameworkRes"), "-J", gen.toString(), "-F", apk.toString(),
                "--min-sdk-version", opt.get("minSdk"), "--target-sdk-version", opt.get("targetSdk"),
                "--version-code", opt.get("versionCode"), "--version-name", opt.get("versionName")));
        // Packages are joined with ':'; a.b and c.d give "a.b:c.d", and aapt writes an R.java for
        // each.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // Saved so the command can be read after a failure; it is joined with spaces and is not
        // quoted.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");

        // skip aapt when the command and every input are unchanged
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Joining with NUL keeps argument boundaries, so ["a b"] and ["a","b"] hash differently.
        md.update(String.join("\0", cmd).getBytes(StandardCharsets.UTF_8));
        List<Path> inputs = new ArrayList<>(List.of(manifest));
        inputs.addAll(resDirs);
        if (hasFiles(assets)) {
            inputs.add(assets);
        }
        for (Path in : inputs) {
            if (!Files.exists(in)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(in)) {
                // Files are sorted so that walk order cannot change the digest; only path, size
                // and modification time are hashed, not contents.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        String fp = HexFormat.of().formatHex(md.digest());
        Path fpFile = work.resolve("aapt.fingerprint");
        Path appR = gen.resolve(app.replace('.', '/')).resolve("R.java");
        // Skipping also requires both outputs to exist, so deleting R.java or the APK makes aapt
        // run again.
        if (Files.isRegularFile(fpFile) && Files.readString(fpFile).equals(fp) && Files.isRegularFile(appR)
                && Files.isRegularFile(apk)) {
            System.out.println("[aapt] resources unchanged, skipped");
            return;
        }
        // The old fingerprint is removed before running, so a failed or interrupted run is not
        // skipped next time.
        Files.deleteIfExists(fpFile);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        System.out.println("[aapt] linking " + resDirs.size() + " res folders, " + packages.size() + " library packages");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor, so the process cannot
        // stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            System.err.println("[aapt] FAILED (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
            // Ends the JVM with status 1, so none of the later steps run.
            System.exit(1);
        }
        if (!out.isBlank()) {
            System.out.println(out.strip());
        }
        // Must follow aapt, which has just rewritten the app R and each library R.
        slimLibraryR(gen, app, packages);
        // The fingerprint is saved only after linking and slimming both succeed.
        Files.writeString(fpFile, fp);
    }

    /**
     * Matches nested class headers in the generated R; "public static final class id {" gives id.
     */
    static final Pattern NESTED = Pattern.compile("public static final class (\\w+) \\{");

    /** Each library's R.X becomes an empty subclass of the app's R.X (fields resolve through the superclass). */
    static void slimLibraryR(Path gen, String app, Set<String> packages) throws IOException {
        Path appR = gen.resolve(app.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        List<String> nested = new ArrayList<>();
        Matcher m = NESTED.matcher(r);
        while (m.find()) {
            nested.add(m.group(1));
        }
        // Removes final from the app's nested classes so that the library classes can extend them.
        Files.writeString(appR, NESTED.matcher(r).replaceAll("public static class $1 {"));
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("/* Generated by AarTool: the library's resources are the app's. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() { }\n");
            // For app a.b with a nested class string, each library R gets "public static final
            // class string extends a.b.R.string { }".
            for (String n : nested) {
                sb.append("    public static final class ").append(n).append(" extends ").append(app)
                        .append(".R.").append(n).append(" { }\n");
            }
            // Overwrites the R.java that aapt wrote for this package.
            Files.writeString(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
    }

    static void writeBuildConfig() throws IOException {
        String app = opt.get("appPackage");
        // The values are pasted in as they are, so versionCode must be a valid int literal for the
        // source to compile.
        String s = "/* Generated by AarTool. */\npackage " + app + ";\n\n"
                + "public final class BuildConfig {\n"
                + "    public static final boolean DEBUG = true;\n"
                + "    public static final String APPLICATION_ID = \"" + app + "\";\n"
                + "    public static final String BUILD_TYPE = \"debug\";\n"
                + "    public static final String FLAVOR = \"\";\n"
                + "    public static final int VERSION_CODE = " + opt.get("versionCode") + ";\n"
                + "    public static final String VERSION_NAME = \"" + opt.get("versionName") + "\";\n"
                + "}\n";
        writeIfChanged(Path.of(opt.get("genDir")).resolve(app.replace('.', '/')).resolve("BuildConfig.java"), s);
    }

    static void writeTestConfig() throws IOException {
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", Path.of(opt.get("manifest")).toAbsolutePath().toString());
        p.setProperty("android_resource_apk", Path.of(opt.get("resourceApk")).toAbsolutePath().toString());
        p.setProperty("android_custom_package", opt.get("appPackage"));
        StringWriter w = new StringWriter();
        p.store(w, null);
        // store writes a timestamp comment and no fixed key order; dropping # lines and sorting
        // keeps the output identical from run to run, so writeIfChanged rewrites only on a real
        // change.
        String s = w.toString().lines().filter(l -> !l.startsWith("#")).sorted().collect(Collectors.joining("\n")) + "\n";
        writeIfChanged(Path.of(opt.get("testConfig")), s);
    }

    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // A folder holding only empty subfolders counts as empty, so aapt gets no -S or -A for
            // it.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void writeIfChanged(Path f, String s) throws IOException {
        // Leaves the file and its modification time untouched when the content matches.
        if (Files.isRegularFile(f) && Files.readString(f).equals(s)) {
            return;
        }
        Files.createDirectories(f.getParent());
        Files.writeString(f, s);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order every child sorts before its parent, so each folder is already
            // empty when it is deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(q);
            }
        }
    }
}
