import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Studying: maths, language and geography, and their rotation. */
public class EstudiosTest {
	Partida p;

	@Before public void habitacion() {
		p=Partida.jugando();
		p.entrarHabitacion();
	}

	@After public void fin() { p.terminar(); }

	/**
	 * Fields are read by name so one helper serves every quiz class. getField finds only public
	 * fields.
	 */
	static int campo(Object o,String nombre) {
		try {
			Field f=o.getClass().getField(nombre);
			return f.getInt(o);
		} catch (Exception e) { throw new AssertionError(e); }
	}

	/** Opens the subject at spot x; it costs felicidad 5 and gives estudiar +25. */
	void abrir(int x,int subactividad) {
		p.sitio(x);
		p.pulsar(Partida.SELECT);
		assertEquals(subactividad,p.ss.subactividad);
		// A new pet starts at felicidad 70, and opening a subject costs 5.
		assertEquals(65,p.ss.felicidad);
		assertEquals(25,p.ss.estudiar);
		p.listo();
	}

	/** The subject at spot x is not the one whose turn it is: "Toca estudiar ...". */
	void noToca(int x) {
		p.sitio(x);
		p.pulsar(Partida.SELECT);
		assertEquals(0,p.ss.subactividad);
		assertTrue(p.ss.mostrarmensajeestudionotoca>0);
		p.serie(() -> p.ss.mostrarmensajeestudionotoca=0);
	}

	/** Answers by trying the rows in turn; returns the mistakes made. */
	int contestar(Object quiz,String tiempo,String fin) {
		int fallos=0;
		// Rows are tried from the top. A wrong answer keeps the same question, so the next row
		// down is tried.
		while (campo(quiz,fin)==0) {
			p.pulsar(Partida.SELECT);
			// Wait for the result pause to end before the next press, or it is ignored.
			p.esperar(() -> campo(quiz,tiempo)==0);
			if (campo(quiz,"correcto")==0) { fallos++; p.pulsar(Partida.ABAJO); }
		}
		assertEquals(fallos,campo(quiz,"fallos"));
		return fallos;
	}

	static int premio(int fallos) {
		// This matches the game's reward: 0 mistakes give 10, 1 gives 5, 2 give 2, more give 0.
		return fallos==0 ? 10 : fallos==1 ? 5 : fallos==2 ? 2 : 0;
	}

	@Test public void matesUnFalloYCincoAciertosDanCincoYTocaLengua() {
		abrir(88,5);
		clasemates m=p.ss.miclasemates;
		// a wrong row once, then the right one five times, as a player who does the sums
		int fallos=0;
		while (m.tiempomates3==0) {
			int r=m.operacion==1 ? m.numero1+m.numero2 : m.operacion==2 ? m.numero1-m.numero2 : m.numero1*m.numero2;
			assertTrue(m.numero1>=m.numero2 || m.operacion!=2);
			int fila=r==m.respuesta1 ? 1 : r==m.respuesta2 ? 2 : 3;
			// fila%3+1 picks the next row and wraps 3 to 1, so the first try is sure to be wrong.
			if (fallos==0) fila=fila%3+1;
			while (m.posicionindicadormates!=fila) p.pulsar(Partida.ABAJO);
			p.pulsar(Partida.SELECT);
			p.esperar(() -> m.tiempomates==0);
			if (m.correcto==0) fallos++;
		}
		assertEquals(1,fallos);
		assertEquals(1,m.fallos);
		// Two frames let the reward frame run.
		p.frames(2);
		assertEquals(75,p.ss.personalidad);
		assertEquals(2,p.ss.siguienteestudiar);
		assertEquals(100,p.ss.estudiar);
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.subactividad);
		noToca(88);
		p.sitio(108);
		p.pulsar(Partida.SELECT);
		assertEquals(6,p.ss.subactividad);
	}

	@Test public void lenguaCincoAciertosPremiaYTocaGeografia() {
		p.serie(() -> p.ss.siguienteestudiar=2);
		abrir(108,6);
		int fallos=contestar(p.ss.miclaselenguaje,"tiempolengua","tiempolengua3");
		p.frames(2);
		assertEquals(70+premio(fallos),p.ss.personalidad);
		assertEquals(3,p.ss.siguienteestudiar);
		assertEquals(100,p.ss.estudiar);
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.subactividad);
	}

	@Test public void geografiaCincoAciertosPremiaYTocaMates() {
		p.serie(() -> p.ss.siguienteestudiar=3);
		abrir(130,7);
		clasegeografia geo=p.ss.miclasegeografia;
		// India: the capital is Nueva Delhi, the bottom row
		p.serie(() -> geo.numseriegeo=1);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.SELECT);
		assertEquals(1,geo.correcto);
		p.esperar(() -> geo.tiempogeo==0);
		int fallos=contestar(geo,"tiempogeo","tiempogeo3");
		p.frames(2);
		assertEquals(70+premio(fallos),p.ss.personalidad);
		assertEquals(1,p.ss.siguienteestudiar);
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.subactividad);
	}

	@Test public void soloAbreLaAsignaturaQueToca() {
		noToca(130);
		noToca(108);
		assertEquals(70,p.ss.felicidad);
		abrir(88,5);
	}
}
