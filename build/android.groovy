// build/android.groovy -- the Android part of the Maven build.
// Run by gmavenplus-plugin (goal "execute", phase generate-sources) inside Maven, where `project`,
// `session` and `log` are bound. Steps:
//
//  1. Resolves the dependencies of the pom.xml profile "android-dependencies" as Gradle would for an
//     Android app: Gradle module metadata (.module) first (Kotlin multiplatform redirections to the
//     -android / -jvm module, dependency constraints, the real file: .aar or .jar), else the POM;
//     the highest requested version of each group:artifact wins; <dependencyManagement> pins win
//     over that. (Plain Maven cannot: Gradle-made POMs ask for AARs as jars, pin exact version
//     ranges that clash, and list the iOS/JS parts of multiplatform libraries.)
//     The result, with the reason for each version, is written to target/android/resolution.txt.
//  2. Unpacks each AAR (also the ones Maven resolved itself, e.g. androidx.test:monitor that
//     Robolectric brings) under target/android/aars, and puts classes.jar and libs/*.jar on the
//     compile and test class paths (test-scope ones on the test class path only) by adding them to
//     the project's resolved artifacts. List: target/android/classpath.txt.
//  3. Manifest: src/main/AndroidManifest.xml, package/uses-sdk filled in when missing, merged with
//     the components, permissions and <application> attributes of the library manifests
//     -> target/android/AndroidManifest.xml.
//  4. aapt2 (Debian package "aapt"): compiles the res/ of each AAR (once; cached next to it) and
//     src/main/res, links everything against an Android framework resource table into
//     target/android/resources.ap_, writes R.java for the app package and for every library
//     package (the symbols of the library's R.txt, with the final ids) into
//     target/generated-sources/android-r and compiles them into target/classes before Kotlin runs.
//     Skipped when nothing it reads has changed.
//  0. Lays out the sources to compile: src/main/java and stubs/ (less stubs/backend, a test source
//     root) as links under target/sources, leaving out each path listed in skipped-sources.txt.
//  5. Writes com/android/tools/test_config.properties into target/test-classes: Robolectric
//     (binary resources) reads the manifest, the resource APK and the package name from it.
//
// Settings (pom <properties> or -Dname=value):
//   android.namespace   package of the app's R class, when the manifest has no package attribute
//   android.framework   framework resources to link against: a framework-res.apk path, or
//                       coordinates of a Robolectric android-all jar whose resources.arsc is used
//                       (default org.robolectric:android-all:14-robolectric-10818077). Debian's
//                       aapt2 2.19 cannot read android-all 15's table (newer format); Debian's own
//                       /usr/share/android-framework-res/framework-res.apk is API 29, too old for
//                       current AndroidX (android:attr/lStar etc.).
//   android.aapt2       aapt2 executable (default "aapt2" from the PATH)
//   android.minSdk / android.targetSdk   put into the manifest when it has no <uses-sdk> (24 / 35)
//   android.mergeManifests   false: do not merge the library manifests
//   android.skip.res    true: stop after step 2 (no aapt2)
//   android.skipList    the list of sources to leave out (default skipped-sources.txt)
//   android.sources     where step 0 lays out the sources (the compilers read that folder)
//   android.extraPackages  packages that get a copy of the app's R class besides its own (':'-separated)

import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.resolution.VersionRangeRequest

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

// one requested dependency (Dep), what a module version contributes (Meta), a node of the walk
// (Req), a resolved file (Lib)
class Dep { String g; String a; String v; Set<String> excl = [] as Set }
class Meta { List<Dep> deps = []; List<Dep> constraints = []; List<List<String>> files = []; String source }
class Req { String g; String a; String v; boolean test; Set<String> excl }
class Lib { String g; String a; String v; boolean test; String ext; String classifier; File file; File dir; String pkg }

long t0 = System.currentTimeMillis()
def prop = { String k, String d = null -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }
RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
File buildDir = new File(project.build.directory)
File work = new File(buildDir, 'android')
work.mkdirs()
def pool = Executors.newFixedThreadPool(Math.max(4, Runtime.runtime.availableProcessors() * 2))
def parallel = { Collection items, Closure body -> pool.invokeAll(items.collect { item -> { -> body(item) } as Callable }).collect { it.get() } }

try {

// ============================================================================ 0. sources
File sources = new File(prop('android.sources', new File(buildDir, 'sources').path))
Set<String> skipped = project.basedir.toPath().resolve(prop('android.skipList', 'skipped-sources.txt')).toFile().readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
sources.deleteDir(); sources.mkdirs()
int laidOut = 0
[new File(project.basedir, 'src/main/java'), new File(project.basedir, 'stubs')].each { root ->
    if (root.isDirectory()) root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = project.basedir.toPath().relativize(f.toPath()).toString()
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java')) || rel in skipped || rel.startsWith('stubs/backend/')) return
        File to = new File(sources, root.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs()
        Files.createSymbolicLink(to.toPath(), f.toPath()); laidOut++
    }
}
log.info("android: $laidOut source files laid out in $sources (${skipped.size()} skipped)")

// ============================================================================ 1. resolution
def profile = project.model.profiles.find { it.id == 'android-dependencies' }
if (profile == null) throw new IllegalStateException('pom.xml has no profile "android-dependencies"')
def interpolate = { String s -> s == null ? null : s.replaceAll(/\$\{([^}]+)\}/) { all, k -> prop(k) ?: all } }
Map<String, String> managed = [:]
(project.dependencyManagement?.dependencies ?: []).each { d -> managed["${d.groupId}:${d.artifactId}".toString()] = d.version }

def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def fetch = { String g, String a, String ext, String v, String classifier = '' ->
    repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, classifier ?: '', ext, v), repos, null)).artifact.file
}
def pickVersion = { String g, String a, String v ->
    def m = v =~ /^\[([^,\]]+)(?:,\s*\1)?\]$/          // [1.2.3] and [1.2.3,1.2.3]: exactly that version
    if (m.matches()) return m.group(1)
    if (v.startsWith('[') || v.startsWith('(')) {       // a real range: the highest version in it
        def r = repoSystem.resolveVersionRange(repoSession, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        if (r.highestVersion == null) throw new IllegalStateException("no version of $g:$a in $v")
        return r.highestVersion.toString()
    }
    v
}

// What one module version contributes: its dependencies, version constraints and files, or a
// redirection ("available-at", Kotlin multiplatform) to the module with the Android or JVM part.
// Variant choice, as Gradle makes it for an Android app: a library variant for the Android platform
// (release build type, runtime usage), else one for the JVM, else one without platform attribute.
Map<String, Meta> metaCache = new ConcurrentHashMap<>()
def readMeta = { String g, String a, String v ->
    String key = "$g:$a:$v"
    if (metaCache[key] != null) return metaCache[key]
    Meta meta = new Meta()
    File moduleFile = null
    try { moduleFile = fetch(g, a, 'module', v) } catch (ArtifactResolutionException ignored) { }
    def variant = null
    if (moduleFile != null) {
        def libsOnly = (new groovy.json.JsonSlurper().parse(moduleFile).variants ?: []).findAll { var ->
            def at = var.attributes ?: [:]
            (at['org.gradle.category'] ?: 'library') == 'library' && (at['org.gradle.usage'] ?: 'java-runtime') in ['java-runtime', 'java-api']
        }
        for (String platform in ['androidJvm', 'jvm', null]) {
            def c = libsOnly.findAll { it.attributes?.get('org.jetbrains.kotlin.platform.type') == platform }
            if (c) {
                variant = c.min { var ->
                    def at = var.attributes ?: [:]
                    (at['org.gradle.usage'] == 'java-runtime' ? 0 : 2) +
                            ((at['com.android.build.api.attributes.BuildTypeAttr'] ?: 'release') == 'release' ? 0 : 1) +
                            ((at['org.gradle.jvm.environment'] ?: 'android') in ['android', 'standard-jvm'] ? 0 : 4)
                }
                break
            }
        }
    }
    def versionOf = { vv -> vv == null ? null : (vv.strictly ?: vv.requires ?: vv.prefer) }
    if (variant != null) {
        meta.source = 'module'
        if (variant['available-at']) {
            def at = variant['available-at']
            meta.deps << new Dep(g: at.group, a: at.module, v: at.version)
        } else {
            (variant.dependencies ?: []).each { d ->
                if (d.attributes?.get('org.gradle.category') in ['platform', 'enforced-platform']) return   // BOMs
                def dep = new Dep(g: d.group, a: d.module, v: versionOf(d.version))
                (d.excludes ?: []).each { e -> dep.excl << "${e.group ?: '*'}:${e.module ?: '*'}".toString() }
                meta.deps << dep
            }
            (variant.dependencyConstraints ?: []).each { d -> String cv = versionOf(d.version); if (cv) meta.constraints << new Dep(g: d.group, a: d.module, v: cv) }
            (variant.files ?: []).each { f ->
                String url = f.url
                String base = url.substring(0, url.lastIndexOf('.'))
                String prefix = "$a-$v-"
                meta.files << [url.substring(url.lastIndexOf('.') + 1), base.startsWith(prefix) ? base.substring(prefix.length()) : '']
            }
        }
    } else {
        meta.source = 'pom'
        def desc = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        desc.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', '', null])) return
            def dep = new Dep(g: d.artifact.groupId, a: d.artifact.artifactId, v: d.artifact.version)
            d.exclusions.each { e -> dep.excl << "${e.groupId}:${e.artifactId}".toString() }
            meta.deps << dep
        }
        def m = fetch(g, a, 'pom', v).getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
        String packaging = m.find() ? m.group(1) : 'jar'
        if (packaging != 'pom') meta.files << [packaging == 'aar' ? 'aar' : 'jar', '']
    }
    metaCache[key] = meta
    meta
}

List<Req> roots = profile.dependencies.collect { d ->
    String v = interpolate(d.version) ?: managed["${d.groupId}:${d.artifactId}".toString()]
    if (v == null) throw new IllegalStateException("no version for ${d.groupId}:${d.artifactId}")
    new Req(g: d.groupId, a: d.artifactId, v: pickVersion(d.groupId, d.artifactId, v), test: d.scope == 'test',
            excl: d.exclusions.collect { "${it.groupId}:${it.artifactId}".toString() } as Set)
}
def excluded = { Set<String> excl, String g, String a ->
    excl.any { e -> def (eg, ea) = e.split(':'); (eg == '*' || eg == g) && (ea == '*' || ea == a) }
}

// Breadth first from the roots, a level at a time (the metadata of a level is fetched in parallel).
// Each group:artifact is expanded at the highest version asked for so far; passes repeat until no
// higher version (from a dependency or a constraint) turns up, so in the last pass only winners are
// expanded. Metadata missing from the registry is only an error for a winner.
Map<String, String> selected = [:]
LinkedHashMap<String, Boolean> reach = null     // group:artifact -> only reached from test roots
Map<String, Set<String>> why = null
int passes = 0
while (true) {
    passes++
    Map<String, String> maxReq = [:], constraint = [:], asked = [:]
    LinkedHashMap<String, Boolean> seen = [:]
    Map<String, Set<String>> requests = [:]
    Set<String> visited = [] as Set
    Map<String, String> failed = new ConcurrentHashMap<>()
    roots.each { r -> String ga = "${r.g}:${r.a}"; String v = managed[ga] ?: r.v; if (maxReq[ga] == null || newer(v, maxReq[ga])) maxReq[ga] = v }
    List<Req> level = roots
    while (level) {
        List<List> todo = []
        for (Req r in level) {
            String ga = "${r.g}:${r.a}"
            if (asked[ga] == null || newer(r.v, asked[ga])) asked[ga] = r.v
            String v = managed[ga] ?: r.v
            if (maxReq[ga] == null || newer(v, maxReq[ga])) maxReq[ga] = v
            String use = selected[ga] != null && newer(selected[ga], maxReq[ga]) ? selected[ga] : maxReq[ga]
            seen[ga] = seen.containsKey(ga) ? (seen[ga] && r.test) : r.test
            if (visited.add("$ga:$use:${r.test}".toString())) todo << [r, ga, use]
        }
        parallel(todo) { w -> try { readMeta(w[0].g, w[0].a, w[2]) } catch (Exception e) { failed["${w[1]}:${w[2]}".toString()] = String.valueOf(e.message) }; null }
        List<Req> next = []
        for (w in todo) {
            Req r = w[0]; String ga = w[1]; String use = w[2]
            Meta meta = metaCache["$ga:$use".toString()]
            if (meta == null) continue
            meta.constraints.each { c -> String cga = "${c.g}:${c.a}"; String cv = pickVersion(c.g, c.a, c.v); if (constraint[cga] == null || newer(cv, constraint[cga])) constraint[cga] = cv }
            for (Dep d in meta.deps) {
                if (excluded(r.excl, d.g, d.a)) continue
                String dga = "${d.g}:${d.a}"
                String dv = d.v
                if (dv == null || dv == '' || dv == 'unspecified') {   // broken published metadata: take any version
                    dv = managed[dga] ?: maxReq[dga] ?: selected[dga]
                    if (dv == null) continue
                } else {
                    dv = pickVersion(d.g, d.a, dv)
                }
                requests.computeIfAbsent(dga) { new TreeSet<String>() } << "$dv <- $ga:$use".toString()
                next << new Req(g: d.g, a: d.a, v: dv, test: r.test, excl: (r.excl + d.excl) as Set)
            }
        }
        level = next
    }
    boolean changed = false
    seen.keySet().each { ga ->
        String v = maxReq[ga]
        if (!managed[ga] && constraint[ga] && newer(constraint[ga], v)) { v = constraint[ga]; requests.computeIfAbsent(ga) { new TreeSet<String>() } << "$v (constraint)".toString() }
        if (selected[ga] == null || newer(v, selected[ga])) { selected[ga] = v; changed = true }
    }
    if (!changed) {
        def bad = failed.keySet().findAll { k -> int i = k.lastIndexOf(':'); seen.containsKey(k.substring(0, i)) && selected[k.substring(0, i)] == k.substring(i + 1) }
        if (bad) throw new IllegalStateException('cannot read the metadata of ' + bad.collect { "$it: ${failed[it]}" }.join('; '))
        reach = seen; why = requests
        seen.keySet().findAll { managed[it] && newer(asked[it], managed[it]) }.each { ga ->
            log.warn("android: <dependencyManagement> pins $ga to ${managed[ga]}, but ${asked[ga]} is asked for (see resolution.txt)")
        }
        break
    }
    if (passes > 20) throw new IllegalStateException('the resolution of the android dependencies does not converge')
}
new File(work, 'resolution.txt').text = reach.keySet().collect { ga ->
    "$ga:${selected[ga]}${reach[ga] ? ' (test)' : ''} [${metaCache["$ga:${selected[ga]}".toString()]?.source}]\n" +
            (why[ga] ?: ['(declared in pom.xml)']).collect { '    ' + it }.join('\n')
}.join('\n') + '\n'

// the files of the winners
List<Lib> wanted = []
reach.each { ga, test ->
    def (g, a) = ga.split(':')
    metaCache["$ga:${selected[ga]}".toString()].files.each { f -> wanted << new Lib(g: g, a: a, v: selected[ga], test: test, ext: f[0], classifier: f[1]) }
}
List<Lib> libs = parallel(wanted) { Lib l ->
    try { l.file = fetch(l.g, l.a, l.ext, l.v, l.classifier) }
    catch (ArtifactResolutionException e) {   // metadata said aar but there is only a jar, or the other way round
        l.ext = l.ext == 'aar' ? 'jar' : 'aar'; l.file = fetch(l.g, l.a, l.ext, l.v, l.classifier)
    }
    l
}

// ============================================================================ 2. class paths
// Merge with what Maven resolved for the plain <dependencies>. Same side (main or test): the
// highest version wins. When the test side has a newer version of a main library (Robolectric's
// error_prone_annotations, or guava with listenablefuture:9999.0-empty against the real
// listenablefuture:1.0 of the app), the main one stays for compiling and the newer one is added
// for the tests only, with the classifier "for-tests" (Surefire wants one entry per
// group:artifact:type:classifier), ahead of it on the test class path. AARs that Maven resolved
// (Robolectric's androidx.test:monitor ...) are unpacked like ours.
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.manager.ArtifactHandlerManager).getArtifactHandler('jar')
def forTests = { String classifier -> classifier ? classifier + '-for-tests' : 'for-tests' }
Map<String, List<Lib>> byGa = libs.groupBy { "${it.g}:${it.a}".toString() }
Set<Object> classpath = new LinkedHashSet<>()
for (art in project.artifacts) {
    String ga = "${art.groupId}:${art.artifactId}"
    List<Lib> mine = byGa[ga]
    boolean testCopy = false
    if (mine) {
        boolean mineMain = mine.any { !it.test }, artMain = art.scope != 'test'
        if (mineMain == artMain) {
            if (newer(art.version, mine[0].v)) { libs.removeAll(mine); byGa.remove(ga) } else continue
        } else if (mineMain) {                    // Maven's is test-only
            if (newer(art.version, mine[0].v)) testCopy = true else continue
        } else {                                  // ours is test-only
            if (newer(mine[0].v, art.version)) mine.each { it.classifier = forTests(it.classifier) } else { libs.removeAll(mine); byGa.remove(ga) }
        }
    }
    if (art.type == 'aar') {
        libs << new Lib(g: art.groupId, a: art.artifactId, v: art.version, test: art.scope == 'test', ext: 'aar', classifier: testCopy ? forTests(art.classifier) : (art.classifier ?: ''), file: art.file)
    } else if (testCopy) {
        def copy = new org.apache.maven.artifact.DefaultArtifact(art.groupId, art.artifactId, art.version, 'test', 'jar', forTests(art.classifier), jarHandler)
        copy.file = art.file
        classpath << copy
    } else {
        classpath << art
    }
}

// Debian's aapt2 (Android 10) does not know <macro> resources (Material Components 1.5+ has them):
// put each macro's value where @macro/name is used and drop the definitions.
def expandMacros = { File res ->
    if (!res.isDirectory()) return
    List<File> xmls = []
    res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
    Map<String, String> macros = [:]
    def macroDef = ~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>\s*/
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        String t = f.getText('UTF-8')
        if (!t.contains('<macro')) return
        t.eachMatch(macroDef) { all, name, value -> macros[name] = value.trim() }
        f.setText(t.replaceAll(macroDef, ''), 'UTF-8')
    }
    if (!macros) return
    def resolve
    resolve = { String v, int depth -> v.startsWith('@macro/') && depth < 10 ? resolve(macros[v.substring(7)] ?: v, depth + 1) : v }
    xmls.each { f ->
        String t = f.getText('UTF-8')
        if (t.contains('@macro/')) f.setText(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> resolve(macros[name] ?: all, 0) }, 'UTF-8')
    }
}

File aarRoot = new File(work, 'aars')
List<Lib> aars = libs.findAll { it.ext == 'aar' }
int unpacked = 0
parallel(aars) { Lib l ->
    l.dir = new File(aarRoot, "${l.g}/${l.a}-${l.v}${l.classifier ? '-' + l.classifier : ''}")
    File stamp = new File(l.dir, '.stamp')
    String want = "${l.file.absolutePath}|${l.file.length()}|${l.file.lastModified()}"
    if (!(stamp.isFile() && stamp.text == want)) {
        l.dir.deleteDir(); l.dir.mkdirs()
        new ZipFile(l.file).withCloseable { zip ->
            zip.entries().each { ZipEntry e ->
                String n = e.name
                if (e.isDirectory() || !(n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                File out = new File(l.dir, n); out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        expandMacros(new File(l.dir, 'res'))
        stamp.text = want
        synchronized (aars) { unpacked++ }
    }
    File mf = new File(l.dir, 'AndroidManifest.xml')
    if (mf.isFile()) { def m = mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/; if (m.find()) l.pkg = m.group(1) }
    null
}

def addJar = { Lib l, File f, String classifier ->
    def art = new org.apache.maven.artifact.DefaultArtifact(l.g, l.a, l.v, l.test ? 'test' : 'compile', 'jar', classifier ?: null, jarHandler)
    art.file = f
    classpath << art
}
libs.each { Lib l ->
    if (l.ext != 'aar') { addJar(l, l.file, l.classifier); return }
    File classes = new File(l.dir, 'classes.jar')
    if (classes.isFile()) addJar(l, classes, l.classifier)
    new File(l.dir, 'libs').listFiles()?.sort()?.each { addJar(l, it, 'libs-' + it.name - '.jar') }
}
project.resolvedArtifacts = classpath     // the compile and test class paths of every later plugin
new File(work, 'classpath.txt').text = classpath.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''}\t${it.file}" }.join('\n') + '\n'
log.info("android: ${libs.size()} libraries (${aars.size()} AARs, ${unpacked} unpacked now), resolved in $passes passes (${System.currentTimeMillis() - t0} ms); see target/android/resolution.txt and classpath.txt")
if (prop('android.skip.res') == 'true') return

// ============================================================================ 3. manifest
File srcManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
String manifest
if (srcManifest.isFile()) {
    manifest = srcManifest.getText('UTF-8')
} else {
    log.warn('android: no src/main/AndroidManifest.xml, using an empty one')
    manifest = '<manifest xmlns:android="http://schemas.android.com/apk/res/android"><application/></manifest>'
}
String appPkg = (manifest =~ /<manifest[^>]*\spackage\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
if (appPkg == null) {
    appPkg = prop('android.namespace')
    if (appPkg == null) throw new IllegalStateException('AndroidManifest.xml has no package attribute and the property android.namespace is not set')
    manifest = manifest.replaceFirst(/<manifest\b/, "<manifest package=\"$appPkg\"")
}
if (!manifest.contains('<uses-sdk')) {
    manifest = manifest.replaceFirst(/(<manifest\b[^>]*>)/, "\$1<uses-sdk android:minSdkVersion=\"${prop('android.minSdk', '24')}\" android:targetSdkVersion=\"${prop('android.targetSdk', '35')}\"/>")
}
if (prop('android.mergeManifests', 'true') == 'true') {
    // The library manifests' components (activity, service, receiver, provider, ...), permissions and
    // <application> attributes, names made absolute, ${applicationId} filled in; providers of the
    // same name (androidx.startup) become one with all the <meta-data>; the app's own entries win;
    // tools:* attributes are dropped and tools:node="remove" entries skipped.
    final String A = 'http://schemas.android.com/apk/res/android', T = 'http://schemas.android.com/tools'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
    def parse = { String xml -> dbf.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml))) }
    def kids = { org.w3c.dom.Node n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.findAll { it instanceof org.w3c.dom.Element } }
    def clean
    clean = { org.w3c.dom.Element e ->
        (0..<e.attributes.length).collect { e.attributes.item(it) }.each { at ->
            if (at.namespaceURI == T) e.removeAttributeNode(at)
            else if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPkg)
        }
        kids(e).each { clean(it) }
    }
    def fq = { String name, String pkg -> name?.startsWith('.') ? pkg + name : (name && !name.contains('.') ? pkg + '.' + name : name) }
    def isPermission = { org.w3c.dom.Element e -> e.tagName.startsWith('uses-permission') || e.tagName == 'permission' }
    def doc = parse(manifest)
    def root = doc.documentElement
    def app = kids(root).find { it.tagName == 'application' } ?: root.appendChild(doc.createElement('application'))
    clean(root)
    Map<String, org.w3c.dom.Element> have = [:]
    kids(app).each { have["${it.tagName}|${fq(it.getAttributeNS(A, 'name'), appPkg)}".toString()] = it }
    kids(root).findAll(isPermission).each { have["${it.tagName}|${it.getAttributeNS(A, 'name')}".toString()] = it }
    aars.each { Lib l ->
        File mf = new File(l.dir, 'AndroidManifest.xml')
        if (!mf.isFile() || l.pkg == null) return
        def lroot = parse(mf.getText('UTF-8')).documentElement
        kids(lroot).findAll(isPermission).each { e ->
            String key = "${e.tagName}|${e.getAttributeNS(A, 'name').replace('${applicationId}', appPkg)}"
            if (have.containsKey(key) || e.getAttributeNS(T, 'node') == 'remove') return
            def n = doc.importNode(e, true); clean(n); root.insertBefore(n, app); have[key] = n
        }
        def lapp = kids(lroot).find { it.tagName == 'application' }
        if (lapp == null) return
        (0..<lapp.attributes.length).collect { lapp.attributes.item(it) }.each { at ->
            if (at.namespaceURI == A && !app.hasAttributeNS(A, at.localName)) app.setAttributeNS(A, 'android:' + at.localName, fq(at.value, l.pkg))
        }
        kids(lapp).each { e ->
            // <property> (API 31) is unknown to Debian's aapt2 2.19
            if (e.getAttributeNS(T, 'node') == 'remove' || e.tagName == 'property') return
            String name = fq(e.getAttributeNS(A, 'name'), l.pkg)
            String key = "${e.tagName}|$name"
            def mine = have[key]
            if (mine != null) {
                if (e.tagName == 'provider') kids(e).each { c ->
                    if (!kids(mine).any { it.tagName == c.tagName && it.getAttributeNS(A, 'name') == c.getAttributeNS(A, 'name') }) {
                        def n = doc.importNode(c, true); clean(n); mine.appendChild(n)
                    }
                }
                return
            }
            def n = doc.importNode(e, true); clean(n)
            if (name) n.setAttributeNS(A, 'android:name', name)
            app.appendChild(n); have[key] = n
        }
    }
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, 'yes')
    def sw = new StringWriter(); tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
    manifest = sw.toString().replaceAll(/(?m)^\s*\n/, '')
}
File mergedManifest = new File(work, 'AndroidManifest.xml')
if (!mergedManifest.isFile() || mergedManifest.getText('UTF-8') != manifest) mergedManifest.setText(manifest, 'UTF-8')

// ============================================================================ 4. resources
String aapt2 = prop('android.aapt2', 'aapt2')
def run = { List<String> cmd ->
    def p
    try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start() }
    catch (IOException e) { throw new IllegalStateException("cannot run ${cmd[0]} (apt-get install aapt): ${e.message}") }
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (rc != 0) throw new IllegalStateException("failed (exit $rc): ${cmd.take(6).join(' ')} ...\n$out")
    out
}
def sha = { String s -> MessageDigest.getInstance('SHA-256').digest(s.getBytes('UTF-8')).encodeHex().toString() }
def treeState = { File dir ->
    if (!dir.isDirectory()) return ''
    def sb = new StringBuilder()
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f -> sb << f.path << '|' << f.length() << '|' << f.lastModified() << '\n' }
    sb.toString()
}

// the framework resource table
String fw = prop('android.framework', 'org.robolectric:android-all:14-robolectric-10818077')
File frameworkApk
if (new File(fw).isFile()) {
    frameworkApk = new File(fw)
} else {
    def (fg, fa, fv) = fw.split(':')
    File jar = fetch(fg, fa, 'jar', fv)
    frameworkApk = new File(work, "framework-${fv}.apk")
    if (!frameworkApk.isFile() || frameworkApk.lastModified() < jar.lastModified()) {
        File tmp = new File(work, 'framework.tmp')
        new ZipFile(jar).withCloseable { zip ->
            new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zos ->
                for (String n in ['AndroidManifest.xml', 'resources.arsc']) {
                    def e = zip.getEntry(n)
                    if (e == null) throw new IllegalStateException("$jar has no $n")
                    byte[] bytes = zip.getInputStream(e).withCloseable { it.bytes }
                    def crc = new CRC32(); crc.update(bytes)
                    def out = new ZipEntry(n); out.method = ZipEntry.STORED; out.size = bytes.length; out.compressedSize = bytes.length; out.crc = crc.value
                    zos.putNextEntry(out); zos.write(bytes); zos.closeEntry()
                }
            }
        }
        tmp.renameTo(frameworkApk)
    }
}

File appRes = new File(project.basedir, 'src/main/res')
File appAssets = new File(project.basedir, 'src/main/assets')
File rDir = new File(buildDir, 'generated-sources/android-r')
File apk = new File(work, 'resources.ap_')
File rTxt = new File(work, 'R.txt')
File classesDir = new File(project.build.outputDirectory)
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
File resStamp = new File(work, 'res.stamp')
// aapt2 overlays: the last one wins. Libraries were found breadth first from the direct
// dependencies, so the reverse order puts each library after the ones it depends on; the app last.
List<Lib> resLibs = aars.reverse()
String state = sha([aapt2, frameworkApk.path, frameworkApk.length(), manifest, treeState(appRes), treeState(appAssets),
                    resLibs.collect { "${it.g}:${it.a}:${it.v}" }.join(',')].join('\n'))
if (resStamp.isFile() && resStamp.text == state && apk.isFile() && testConfig.isFile()
        && new File(classesDir, appPkg.replace('.', '/') + '/R.class').isFile()) {
    log.info("android: resources up to date (${System.currentTimeMillis() - t0} ms)")
    return
}

List<File> flats = []
parallel(resLibs) { Lib l ->
    File res = new File(l.dir, 'res'), flat = new File(l.dir, 'res.flata')
    if (res.isDirectory() && !flat.isFile()) {
        File tmp = new File(l.dir, 'res.flata.tmp')
        run([aapt2, 'compile', '--legacy', '--dir', res.path, '-o', tmp.path])
        tmp.renameTo(flat)
    }
    null
}
resLibs.each { l -> File f = new File(l.dir, 'res.flata'); if (f.isFile()) flats << f }
if (appRes.isDirectory()) {
    File appFlat = new File(work, 'app-res.flata')
    appFlat.delete()
    run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlat.path])
    flats << appFlat
}

// assets of the libraries and the app (the app's win), packed into the resource APK
File mergedAssets = new File(work, 'assets')
mergedAssets.deleteDir(); mergedAssets.mkdirs()
(resLibs.collect { new File(it.dir, 'assets') } + [appAssets]).each { d ->
    if (d.isDirectory()) d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File to = new File(mergedAssets, d.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING)
    }
}

rDir.deleteDir(); rDir.mkdirs()
List<String> link = [aapt2, 'link', '-o', apk.path, '-I', frameworkApk.path, '--manifest', mergedManifest.path,
                     '--auto-add-overlay', '--java', rDir.path, '--output-text-symbols', rTxt.path]
if (mergedAssets.list().length > 0) link += ['-A', mergedAssets.path]
if (prop('android.extraPackages')) link += ['--extra-packages', prop('android.extraPackages')]
flats.each { link += ['-R', it.path] }
run(link).readLines().findAll { it.trim() && !it.contains('Unknown chunk type') }.each { log.warn("aapt2: $it") }

// R classes of the libraries: the symbols in each library's R.txt, with the final ids
Map<String, String> finalInts = [:]      // "type name" -> id
Map<String, String> finalArrays = [:]    // styleable -> "{ ids }"
rTxt.eachLine { line ->
    def m = line =~ /^int\[\] styleable (\S+) (\{.*\})\s*$/
    if (m.matches()) { finalArrays[m.group(1)] = m.group(2); return }
    m = line =~ /^int (\S+) (\S+) (\S+)\s*$/
    if (m.matches()) finalInts["${m.group(1)} ${m.group(2)}".toString()] = m.group(3)
}
Map<String, Map<String, Set<String>>> byPkg = [:]
resLibs.each { Lib l ->
    File lr = new File(l.dir, 'R.txt')
    if (l.pkg == null || l.pkg == appPkg || !lr.isFile()) return
    def types = byPkg.computeIfAbsent(l.pkg) { [:] }
    lr.eachLine { line ->
        def m = line =~ /^int\[\] styleable (\S+) /
        if (m.find()) { types.computeIfAbsent('styleable') { new TreeSet<String>() } << '[]' + m.group(1); return }
        m = line =~ /^int (\S+) (\S+) /
        if (m.find()) types.computeIfAbsent(m.group(1)) { new TreeSet<String>() } << m.group(2)
    }
}
int missing = 0
byPkg.each { pkg, types ->
    def sb = new StringBuilder("// generated by build/android.groovy\npackage $pkg;\n\npublic final class R {\n  private R() {}\n")
    types.keySet().sort().each { type ->
        sb << "  public static final class $type {\n    private $type() {}\n"
        types[type].each { n ->
            if (n.startsWith('[]')) {
                String arr = finalArrays[n.substring(2)]
                if (arr == null) { missing++; arr = '{ }' }
                sb << "    public static final int[] ${n.substring(2)} = $arr;\n"
            } else {
                String v = finalInts["$type $n".toString()]
                if (v == null) { missing++; v = '0' }
                sb << "    public static final int $n = $v;\n"
            }
        }
        sb << '  }\n'
    }
    sb << '}\n'
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.setText(sb.toString(), 'UTF-8')
}
if (missing) log.warn("android: $missing symbols of library R.txt files are not in the linked resources; they are 0")

// compile every R.java now, before Kotlin, straight into target/classes
List<File> rSources = []
rDir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) rSources << it }
def javac = javax.tools.ToolProvider.systemJavaCompiler
if (javac == null) throw new IllegalStateException('Maven runs on a JRE: the R classes need a JDK')
// R's ids are constants that javac inlines: classes compiled against an older R must be compiled anew
classesDir.deleteDir(); classesDir.mkdirs()
def fm = javac.getStandardFileManager(null, null, null)
boolean ok = javac.getTask(null, fm, null, ['-d', classesDir.path, '--release', '17', '-nowarn', '-encoding', 'UTF-8', '-implicit:none'], null,
        fm.getJavaFileObjectsFromFiles(rSources)).call()
fm.close()
if (!ok) throw new IllegalStateException('compiling the R classes failed')

// ============================================================================ 5. Robolectric
testConfig.parentFile.mkdirs()
testConfig.setText("""# generated by build/android.groovy; read by Robolectric (binary resources)
android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
""", 'UTF-8')
resStamp.text = state
log.info("android: linked ${flats.size()} resource sets into target/android/resources.ap_, R classes for ${byPkg.size() + 1} packages (${System.currentTimeMillis() - t0} ms)")

} finally {
    pool.shutdown()
}
