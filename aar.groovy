// Build step run by gmavenplus at generate-sources: puts every AAR's classes on the class path and
// links the libraries' and the app's resources with Debian's aapt2 into target/resources.ap_,
// writing R classes for the library packages. The checked-in R classes keep their numbers.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def resZips = []
def packages = []
def extra = new LinkedHashSet(project.artifacts)
def aapt2 = project.properties.aapt2

def run = { List cmd ->
    def p = cmd*.toString().execute()
    def out = new StringBuffer()
    p.consumeProcessOutput(out, out)
    if (p.waitFor() != 0) throw new RuntimeException(cmd.join(' ') + '\n' + out)
}

def classpathHandler = { String type ->
    def h = new DefaultArtifactHandler(type)
    h.addedToClasspath = true
    h.language = 'java'
    h
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!dir.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
        // framework-res.apk is API 29 and lacks this attribute
        dir.eachFileRecurse { f ->
            if (f.path.contains('/res/values') && f.name.endsWith('.xml'))
                f.text = f.text.replace('<attr name="android:lStar"/>', '')
        }
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = classpathHandler('aar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(a.groupId, a.artifactId + '-' + jar.name - '.jar', a.version,
                a.scope, 'jar', null, classpathHandler('jar'))
        lib.file = jar
        extra << lib
    }
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) {
        def zip = new File(target, "res/${dir.name}.zip")
        if (!zip.exists()) {
            zip.parentFile.mkdirs()
            run([aapt2, 'compile', '--dir', res, '-o', zip])
        }
        resZips << zip
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) packages << (manifest.text =~ /package="([^"]+)"/)[0][1]
}
project.resolvedArtifacts = extra

// Fixed numbers: every resource that a checked-in R class names keeps its number.
def base = project.basedir
def app = 'com.bridelia.caringforemo'
def stable = new File(target, 'stable-ids.txt')
stable.text = ['com/bridelia/caringforemo/R.java', 'androidx/navigation/common/R.java'].collect { path ->
    def type = null
    new File(base, "src/main/java/$path").readLines().collect { line ->
        def cls = line =~ /static final class (\w+)/
        if (cls) type = cls[0][1]
        def field = line =~ /public static final int (\w+) = (\d+);/
        if (!field || type == 'styleable') return null
        // a style's dots stand as underscores in R
        def name = type == 'style' ? field[0][1].replace('_', '.') : field[0][1]
        "$app:$type/$name = 0x${Integer.toHexString(field[0][2] as int)}"
    }.findAll()
}.flatten().join('\n') + '\n'

def appZip = new File(target, 'res/app.zip')
run([aapt2, 'compile', '--dir', new File(base, 'src/main/res'), '-o', appZip])
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def link = [aapt2, 'link', '-o', new File(target, 'resources.ap_'),
            '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '-I', project.properties['framework.res'], '--auto-add-overlay', '--no-version-vectors',
            '--stable-ids', stable, '--java', gen,
            '--extra-packages', (packages - app).unique().join(':')]
resZips.each { link += ['-R', it] }
run(link + ['-R', appZip])
// These R classes are checked in.
['com/bridelia/caringforemo', 'androidx/navigation/common', 'androidx/cardview'].each {
    new File(gen, "$it/R.java").delete()
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs/lib').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/host').path)
