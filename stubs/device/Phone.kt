// Stand-in for the phone, as a program: starts the stub server, boots the app under Robolectric and
// plays -Dapp.script (see Device.play), printing the screen after each step.
//   mvn -q test-compile exec:exec@run-app -Dapp.script="launch;type 아이디=...;tap 로그인;shot"
package stub.device

import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Phone {
    @Test
    fun run() {
        val server = PartnersStubServer()
        server.start(Integer.getInteger("server.port", 0))
        try {
            val device = Device(server).boot()
            val script = System.getProperty("app.script", "launch;screen").let { if (it.startsWith("launch")) it else "launch;$it" }
            device.play(script)
        } finally {
            Device.untrapExit()
            server.shutdown()
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("app.script", args.joinToString(" "))
            val result = JUnitCore.runClasses(Phone::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
